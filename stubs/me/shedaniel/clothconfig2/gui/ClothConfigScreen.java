// Stand-in for Cloth Config's config screen: draws "name: value" per entry; Save & Quit (or saveAll) runs every save consumer, then saves the file.
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class ClothConfigScreen extends class_437 {
    private final class_437 parent;
    private final List<AbstractConfigListEntry<?>> entries;
    private final Runnable saving;

    public ClothConfigScreen(class_437 parent, class_2561 title, List<AbstractConfigListEntry<?>> entries, Runnable saving) {
        super(title);
        this.parent = parent;
        this.entries = entries;
        this.saving = saving;
    }

    public class_437 getParent() {
        return parent;
    }

    public List<AbstractConfigListEntry<?>> getEntries() {
        return entries;
    }

    @Override
    protected void method_25426() {
        // Only a Save & Quit button exists, and the values are drawn as text rather than edited.
        // Cloth Config's screen has editable entries and a cancel path.
        method_37063(class_4185.method_46430(class_2561.method_43470("Save & Quit"), button -> {
            saveAll();
            method_25419();
        }).method_46434(field_22789 / 2 - 75, field_22790 - 26, 150, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        graphics.method_27534(field_22793, field_22785, field_22789 / 2, 8, 0xFFFFFF);
        int y = 24;
        for (AbstractConfigListEntry<?> entry : entries) {
            graphics.method_51433(field_22793, entry.getFieldName().getString() + ": " + entry.getValue(), 10, y, 0xFFFFFF, false);
            y += 12;
        }
        super.method_25394(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }

    public void saveAll() {
        entries.forEach(AbstractConfigListEntry::save);
        saving.run();
    }
}
