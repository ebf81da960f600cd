// Stand-in for Minecraft's Font: 6-pixel glyphs.
package net.minecraft;

import java.util.*;

public class class_327 {
    /**
     * Every character is 6 pixels wide here; the real font measures each glyph.
     */
    public int method_1727(String text) { return text.length() * 6; }
    public String method_27523(String text, int width) { return text.substring(0, Math.clamp(width / 6, 0, text.length())); }
    public List<class_5481> method_1728(class_2561 text, int width) {
        List<class_5481> lines = new ArrayList<>();
        int max = Math.max(1, width / 6);
        for (String paragraph : text.getString().split("\n", -1)) {
            String line = null;
            for (String word : paragraph.split(" ")) {
                String joined = line == null ? word : line + " " + word;
                if (joined.length() <= max) {
                    line = joined;
                    continue;
                }
                if (line != null) lines.add(class_5481.of(line));
                for (; word.length() > max; word = word.substring(max)) lines.add(class_5481.of(word.substring(0, max)));
                line = word;
            }
            lines.add(class_5481.of(line));
        }
        return lines;
    }
}
