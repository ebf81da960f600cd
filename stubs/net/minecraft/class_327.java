// Stand-in for Minecraft's Font (intermediary class_327): fixed 6-pixel glyphs, used for widths, trimming and wrapping.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    public static final int GLYPH = 6;

    public int method_1727(String text) { return text.length() * GLYPH; }

    public String method_27523(String text, int width) {
        return text.length() * GLYPH <= width ? text : text.substring(0, Math.max(0, width / GLYPH));
    }

    public List<class_5481> method_1728(class_2561 text, int width) {
        List<class_5481> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                while (word.length() * GLYPH > width && width >= GLYPH) {
                    if (!line.isEmpty()) { lines.add(class_5481.of(line.toString())); line.setLength(0); }
                    lines.add(class_5481.of(word.substring(0, width / GLYPH)));
                    word = word.substring(width / GLYPH);
                }
                if (!line.isEmpty() && (line.length() + 1 + word.length()) * GLYPH > width) {
                    lines.add(class_5481.of(line.toString()));
                    line.setLength(0);
                }
                if (!line.isEmpty()) line.append(' ');
                line.append(word);
            }
            lines.add(class_5481.of(line.toString()));
        }
        return lines;
    }
}
