/*
 * Configuration screen for a mining tool: the tool model is drawn large in a left view, one node
 * button per installed module sits around it with connector lines to anchor points on the model,
 * and a right panel lists the selected module's options and details. Choosing a module by its node
 * or by clicking near its anchor rebuilds the option buttons; pressing an option sends a selection
 * payload naming the menu's slot reference, module and option. Selection highlight and enabled
 * state are read from the menu's tool at render and tick time rather than stored. Layout fields
 * set in init are shared by rendering, option placement and click hit tests.
 */
package dev.solsatia.feature.mining.client;

import dev.architectury.networking.NetworkManager;
import dev.solsatia.feature.connection.NetworkCardSlot;
import dev.solsatia.feature.mining.MiningBalance;
import dev.solsatia.feature.mining.MiningConfigurationMenu;
import dev.solsatia.feature.mining.MiningItem;
import dev.solsatia.feature.mining.MiningSelectionPayload;
import dev.solsatia.feature.mining.module.ToolModule;
import dev.solsatia.feature.mining.module.ToolModuleContainer;
import dev.solsatia.feature.mining.module.ToolModuleOption;
import dev.solsatia.feature.mining.module.ToolModules;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_5481;

public final class MiningConfigurationScreen extends class_465<MiningConfigurationMenu> {
    private static final int BACKGROUND = 0xF010171D;
    private static final int PANEL = 0xFF19242C;
    private static final int BORDER = 0xFF344650;
    private static final int ACCENT = 0xFF63D9E8;
    private static final int TEXT = 0xFFE3ECEF;
    private static final int MUTED = 0xFF92A7B1;

    /**
     * Option buttons in option order; tick enables them by index, so the order must match the
     * module's option list.
     */
    private final List<class_4185> optionButtons = new ArrayList<>();
    /**
     * One entry per installed module, used both to draw connectors and to hit-test anchor clicks.
     */
    private final List<ModulePoint> points = new ArrayList<>();
    /**
     * Init does not reset this, so the chosen module survives a resize.
     */
    private ToolModule selectedModule = ToolModules.AREA;
    /**
     * Left edge of the 148-pixel settings panel on the right.
     */
    private int settingsX;
    /**
     * Width of the model view on the left, leaving a 10-pixel gap before the settings panel.
     */
    private int viewWidth;

    public MiningConfigurationScreen(final MiningConfigurationMenu menu, final class_1661 inventory, final class_2561 title) {
        super(menu, inventory, title);
    }

    @Override
    protected void method_25426() {
        // The panel is at most 680 by 360 and keeps a 6-pixel margin on each side in smaller
        // windows; it is sized before the parent call so the panel position is centred on these
        // sizes.
        field_2792 = Math.min(680, field_22789 - 12);
        field_2779 = Math.min(360, field_22790 - 12);
        super.method_25426();
        settingsX = field_2776 + field_2792 - 148;
        viewWidth = field_2792 - 158;
        // Init runs again on every resize, so old points are discarded before new ones are placed.
        points.clear();
        // Nodes are at most 108 wide, narrower when half the view minus 16 is less. With a
        // 680-wide panel the view is 522, so min(108, 253) gives 108.
        int nodeWidth = Math.min(108, (viewWidth - 16) / 2);
        int firstY = field_2800 + 44;
        int lastY = field_2800 + field_2779 - 70;
        int rightX = field_2776 + viewWidth - nodeWidth;
        // Area, speed, vein and energy take the view's four corners and network is centred along
        // the bottom; the last two arguments are anchor offsets as fractions of the model size
        // from its centre, so -0.33, -0.27 lies up and left.
        addModulePoint(ToolModules.AREA, field_2776 + 10, firstY, nodeWidth, -0.33F, -0.27F);
        addModulePoint(ToolModules.SPEED, rightX, firstY, nodeWidth, 0.20F, 0.06F);
        addModulePoint(ToolModules.VEIN, field_2776 + 10, lastY, nodeWidth, -0.07F, -0.02F);
        addModulePoint(ToolModules.ENERGY, rightX, lastY, nodeWidth, 0.33F, 0.16F);
        addModulePoint(ToolModules.NETWORK, field_2776 + (viewWidth - nodeWidth) / 2, field_2800 + field_2779 - 46, nodeWidth, -0.08F, -0.08F);
        // Close button, 18 pixels square, in the top-right corner.
        method_37063(class_4185.method_46430(class_2561.method_43470("×"), button -> method_25419())
                .method_46434(field_2776 + field_2792 - 24, field_2800 + 7, 18, 18)
                .method_46431());
        rebuildOptions();
    }

    private void addModulePoint(
            final ToolModule module,
            final int x,
            final int y,
            final int nodeWidth,
            final float anchorX,
            final float anchorY
    ) {
        // A module the tool lacks gets neither a node nor an anchor.
        if (modules().find(module.id()).isEmpty()) {
            return;
        }
        points.add(new ModulePoint(module, x, y, nodeWidth, anchorX, anchorY));
        // Pressing the node selects its module and rebuilds the options; the node stays
        // highlighted while that module is selected.
        method_37063(new InspectionButton(
                x,
                y,
                nodeWidth,
                20,
                moduleName(module),
                button -> {
                    selectedModule = module;
                    rebuildOptions();
                },
                () -> selectedModule == module
        ));
    }

    private ToolModuleContainer modules() {
        // Read afresh from the menu's tool on each call, so callers see the tool's current
        // modules.
        return MiningItem.modules(field_2797.tool());
    }

    private void rebuildOptions() {
        // Old option buttons must be removed from the screen before new ones are added, or they
        // would stay visible and clickable.
        for (class_4185 button : optionButtons) {
            method_37066(button);
        }
        optionButtons.clear();
        ToolModuleContainer container = modules();
        int optionY = field_2800 + 82;
        // Options start 82 pixels below the top and are spaced 27 apart. A press only sends the
        // payload; the highlight is computed from the tool's modules, so it moves only when the
        // tool itself changes.
        for (ToolModuleOption option : selectedModule.options(container)) {
            class_4185 button = new InspectionButton(
                    settingsX + 8,
                    optionY,
                    124,
                    22,
                    option.label(),
                    clicked -> NetworkManager.sendToServer(new MiningSelectionPayload(
                            field_2797.reference(),
                            selectedModule.id(),
                            option.id()
                    )),
                    () -> selectedModule.selectedOption(modules()).equals(option.id())
            );
            button.field_22763 = option.enabled();
            optionButtons.add(method_37063(button));
            optionY += 27;
        }
    }

    @Override
    protected void method_37432() {
        // Closes the screen once the player is gone or the menu reports it can no longer be used.
        if (field_22787.field_1724 == null || !field_2797.method_7597(field_22787.field_1724)) {
            method_25419();
            return;
        }
        // Buttons beyond the current option count are disabled, so a shortened option list cannot
        // leave stale buttons active.
        List<ToolModuleOption> options = selectedModule.options(modules());
        for (int index = 0; index < optionButtons.size(); index++) {
            optionButtons.get(index).field_22763 = index < options.size() && options.get(index).enabled();
        }
    }

    @Override
    protected void method_2389(final class_332 graphics, final float partialTick, final int mouseX, final int mouseY) {
        graphics.method_25294(field_2776, field_2800, field_2776 + field_2792, field_2800 + field_2779, BACKGROUND);
        graphics.method_49601(field_2776, field_2800, field_2792, field_2779, BORDER);
        graphics.method_25294(field_2776, field_2800, field_2776 + field_2792, field_2800 + 2, ACCENT);
        graphics.method_51439(field_22793, field_22785, field_2776 + 12, field_2800 + 12, TEXT, false);
        graphics.method_25294(field_2776 + 10, field_2800 + 32, field_2776 + field_2792 - 10, field_2800 + 33, BORDER);

        graphics.method_25294(settingsX, field_2800 + 39, field_2776 + field_2792 - 8, field_2800 + field_2779 - 34, PANEL);
        // The model is centred in the view, with the bottom 30 pixels excluded for the help line.
        int centerX = field_2776 + viewWidth / 2;
        int centerY = field_2800 + (field_2779 - 30) / 2;
        int modelSize = modelSize();
        // Items render 16 pixels wide at -8, -8 about the origin, so scaling by modelSize/16
        // centres a model modelSize wide on this point; a 162 model size gives a scale of 10.125.
        graphics.method_51448().method_22903();
        graphics.method_51448().method_46416(centerX, centerY, 0.0F);
        float modelScale = modelSize / 16.0F;
        graphics.method_51448().method_22905(modelScale, modelScale, 1.0F);
        graphics.method_51427(field_2797.tool(), -8, -8);
        graphics.method_51448().method_22909();
        // Flushes pending drawing so the model is drawn before the connectors layered over it.
        graphics.method_51452();

        graphics.method_51448().method_22903();
        // Raised to z 300 so connectors and anchor markers are drawn in front of the item model.
        graphics.method_51448().method_46416(0.0F, 0.0F, 300.0F);
        for (ModulePoint point : points) {
            // With model size 162, the area anchor lands at centre plus round(-0.33 * 162) = -53
            // horizontally.
            int anchorX = centerX + Math.round(point.anchorX() * modelSize);
            int anchorY = centerY + Math.round(point.anchorY() * modelSize);
            int lineX = point.x() + point.width() / 2;
            // A node above the centre connects from its bottom edge with the elbow 5 pixels lower;
            // otherwise from its top edge with the elbow 5 higher. The min/max and +1 keep each
            // segment one pixel wide whichever way it runs.
            int lineY = point.y() < centerY ? point.y() + 20 : point.y();
            int elbowY = point.y() < centerY ? lineY + 5 : lineY - 5;
            int color = selectedModule == point.module() ? ACCENT : BORDER;
            graphics.method_25294(lineX, Math.min(lineY, elbowY), lineX + 1, Math.max(lineY, elbowY) + 1, color);
            graphics.method_25294(Math.min(lineX, anchorX), elbowY, Math.max(lineX, anchorX) + 1, elbowY + 1, color);
            graphics.method_25294(anchorX, Math.min(elbowY, anchorY), anchorX + 1, Math.max(elbowY, anchorY) + 1, color);
            // Anchor marker: a 7-pixel square cleared to the background colour, outlined, with a
            // 3-pixel dot in the middle.
            graphics.method_25294(anchorX - 3, anchorY - 3, anchorX + 4, anchorY + 4, BACKGROUND);
            graphics.method_49601(anchorX - 3, anchorY - 3, 7, 7, color);
            graphics.method_25294(anchorX - 1, anchorY - 1, anchorX + 2, anchorY + 2, color);
        }
        graphics.method_51448().method_22909();

        graphics.method_51439(field_22793, moduleName(selectedModule), settingsX + 8, field_2800 + 49, ACCENT, false);
        graphics.method_51439(field_22793, class_2561.method_43471("gui.solsatia.inspection.settings"), settingsX + 8, field_2800 + 65, MUTED, false);
        renderModuleDetails(graphics);
        // The help line is cut to the panel width minus 24 and drawn near the bottom.
        graphics.method_51433(
                field_22793,
                field_22793.method_27523(class_2561.method_43471("gui.solsatia.inspection.help").getString(), field_2792 - 24),
                field_2776 + 12,
                field_2800 + field_2779 - 19,
                MUTED,
                false
        );
    }

    private void renderModuleDetails(final class_332 graphics) {
        List<class_2561> lines = new ArrayList<>();
        ToolModuleContainer container = modules();
        // Energy shows stored energy and the capacity from balance settings, network shows whether
        // a card is installed, and other modules show their own status, with an extra note for
        // vein when balance settings disable it.
        if (selectedModule == ToolModules.ENERGY) {
            lines.add(class_2561.method_43469("gui.solsatia.inspection.energy", MiningItem.energy(field_2797.tool())));
            lines.add(class_2561.method_43469("gui.solsatia.inspection.capacity", MiningBalance.settings().capacity()));
        } else if (selectedModule == ToolModules.NETWORK) {
            lines.add(NetworkCardSlot.card(field_2797.tool()).method_7960()
                    ? class_2561.method_43471("gui.solsatia.mining_offline")
                    : class_2561.method_43471("gui.solsatia.inspection.card_installed"));
            lines.add(class_2561.method_43471("gui.solsatia.inspection.network_help"));
        } else {
            lines.addAll(selectedModule.status(container));
            if (selectedModule == ToolModules.VEIN && !MiningBalance.settings().veinEnabled()) {
                lines.add(class_2561.method_43471("gui.solsatia.inspection.disabled"));
            }
        }
        // Details start just below the last option button. Each wrapped line at 124 pixels takes
        // 12 pixels, with 6 more between entries.
        int lineY = field_2800 + 86 + optionButtons.size() * 27;
        for (class_2561 line : lines) {
            for (class_5481 wrapped : field_22793.method_1728(line, 124)) {
                graphics.method_51430(field_22793, wrapped, settingsX + 8, lineY, TEXT, false);
                lineY += 12;
            }
            lineY += 6;
        }
    }

    /**
     * Left empty so the default title and inventory labels are not drawn; the title is drawn with
     * the background instead.
     */
    @Override
    protected void method_2388(final class_332 graphics, final int mouseX, final int mouseY) {
    }

    @Override
    public boolean method_25402(final double mouseX, final double mouseY, final int button) {
        // A left click within 6 pixels of an anchor on both axes selects that module, the first
        // match in point order winning; other clicks reach the widgets.
        if (button == 0) {
            int centerX = field_2776 + viewWidth / 2;
            int centerY = field_2800 + (field_2779 - 30) / 2;
            int modelSize = modelSize();
            for (ModulePoint point : points) {
                int anchorX = centerX + Math.round(point.anchorX() * modelSize);
                int anchorY = centerY + Math.round(point.anchorY() * modelSize);
                if (Math.abs(mouseX - anchorX) <= 6.0D && Math.abs(mouseY - anchorY) <= 6.0D) {
                    selectedModule = point.module();
                    rebuildOptions();
                    return true;
                }
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    private static class_2561 moduleName(final ToolModule module) {
        // The translation key is built from the path part of the module id.
        return class_2561.method_43471("gui.solsatia.inspection.module." + module.id().method_12832());
    }

    private int modelSize() {
        // Limited by the view width minus 30 and 45% of the panel height; a 522 view and 360
        // height give min(492, 162) = 162.
        return Math.min(viewWidth - 30, (int) (field_2779 * 0.45));
    }

    private record ModulePoint(
            ToolModule module,
            int x,
            int y,
            int width,
            float anchorX,
            float anchorY
    ) {
    }

    /**
     * Flat button whose highlight comes from a supplier queried on every render instead of stored
     * state.
     */
    private static final class InspectionButton extends class_4185 {
        private final BooleanSupplier selected;

        private InspectionButton(
                final int x,
                final int y,
                final int width,
                final int height,
                final class_2561 message,
                final class_4185.class_4241 onPress,
                final BooleanSupplier selected
        ) {
            super(x, y, width, height, message, onPress, class_4185.field_40754);
            this.selected = selected;
        }

        @Override
        protected void method_48579(final class_332 graphics, final int mouseX, final int mouseY, final float partialTick) {
            boolean highlighted = selected.getAsBoolean();
            // An active button's border is accent when selected or hovered; an inactive one always
            // keeps the plain border and muted text.
            int border = highlighted || method_25367() ? ACCENT : BORDER;
            graphics.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + method_25364(), PANEL);
            graphics.method_49601(method_46426(), method_46427(), method_25368(), method_25364(), field_22763 ? border : BORDER);
            int textColor = field_22763 ? TEXT : MUTED;
            if (field_22763 && highlighted) {
                textColor = ACCENT;
            }
            // Draws the label with 5 pixels of padding, scrolling it when it does not fit.
            method_49604(graphics, class_310.method_1551().field_1772, 5, textColor);
        }
    }
}
