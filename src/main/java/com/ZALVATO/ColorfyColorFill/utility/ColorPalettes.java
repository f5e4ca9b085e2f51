/*
 * Supplies ten hue families of colors as lowercase "#rrggbb" strings through one shared instance.
 * Each getter builds a new ArrayList on every call, so a caller can change its list without
 * touching any other caller's. Every list starts with the base color, then lighter tints mixed
 * toward white in 10% steps, then darker shades scaled down in 10% steps. For pink #ffc0cb, the
 * green channel 0xc0 = 192 becomes 192 + 0.1 × (255 − 192) ≈ 198 = 0xc6 in the first tint, and 192
 * × 0.9 ≈ 173 = 0xad in the first shade, #e6adb7.
 */
package com.ZALVATO.ColorfyColorFill.utility;

import java.util.ArrayList;

public class ColorPalettes {

    /**
     * Created eagerly and holding no state, so getInstance always returns this same object.
     */
    private static final ColorPalettes instance = new ColorPalettes();

    public static ColorPalettes getInstance() {
        return instance;
    }

    /**
     * Fifteen entries: the base, eight tints reaching 90% toward white at #fff2f5, then six shades
     * down to 40% of the base at #664d51.
     */
    public ArrayList<String> getPinkColors() {

        ArrayList<String> colorList = new ArrayList<>();
        colorList.add("#ffc0cb");
        colorList.add("#ffc6d0");
        colorList.add("#ffcdd5");
        colorList.add("#ffd3db");
        colorList.add("#ffd9e0");
        colorList.add("#ffe0e5");
        colorList.add("#ffe6ea");
        colorList.add("#ffecef");
        colorList.add("#fff2f5");
        colorList.add("#e6adb7");
        colorList.add("#cc9aa2");
        colorList.add("#b3868e");
        colorList.add("#99737a");
        colorList.add("#806066");
        colorList.add("#664d51");

        return colorList;
    }

    /**
     * This list has 17 entries while the others have 15, so callers must not assume a fixed
     * length.
     */
    public ArrayList<String> getGrayColors() {
        // Seven tints run from the mid gray #808080 up to 70% toward white at #d9d9d9. Nine shades
        // then run down to pure black, which is the base scaled to zero.
        ArrayList<String> colorList = new ArrayList<>();
        colorList.add("#808080");
        colorList.add("#8d8d8d");
        colorList.add("#999999");
        colorList.add("#a6a6a6");
        colorList.add("#b3b3b3");
        colorList.add("#c0c0c0");
        colorList.add("#cccccc");
        colorList.add("#d9d9d9");
        colorList.add("#737373");
        colorList.add("#666666");
        colorList.add("#5a5a5a");
        colorList.add("#4d4d4d");
        colorList.add("#404040");
        colorList.add("#333333");
        colorList.add("#262626");
        colorList.add("#1a1a1a");
        colorList.add("#000000");

        return colorList;
    }

    /**
     * Same layout as pink, from #800080: eight tints to 90% at #e6cce6, then six shades to 40% at
     * #330033.
     */
    public ArrayList<String> getPurpleColors() {
        ArrayList<String> colorList = new ArrayList<>();
        colorList.add("#800080");
        colorList.add("#8d1a8d");
        colorList.add("#993399");
        colorList.add("#a64da6");
        colorList.add("#b366b3");
        colorList.add("#c080c0");
        colorList.add("#cc99cc");
        colorList.add("#d9b3d9");
        colorList.add("#e6cce6");
        colorList.add("#730073");
        colorList.add("#660066");
        colorList.add("#5a005a");
        colorList.add("#4d004d");
        colorList.add("#400040");
        colorList.add("#330033");


        return colorList;
    }

    /**
     * From pure red, each tint raises green and blue by about 25.5 (0x1a, 0x33, 0x4d and so on).
     * Each shade lowers red in the same steps, from 0xe6 = 230, which is 90% of 255, down to 0x66.
     */
    public ArrayList<String> getRedColors() {
        ArrayList<String> colorList = new ArrayList<>();
        colorList.add("#ff0000");
        colorList.add("#ff1a1a");
        colorList.add("#ff3333");
        colorList.add("#ff4d4d");
        colorList.add("#ff6666");
        colorList.add("#ff8080");
        colorList.add("#ff9999");
        colorList.add("#ffb3b3");
        colorList.add("#ffcccc");
        colorList.add("#e60000");
        colorList.add("#cc0000");
        colorList.add("#b30000");
        colorList.add("#990000");
        colorList.add("#800000");
        colorList.add("#660000");

        return colorList;
    }

    /**
     * Seven tints stop at 70% toward white at #ffe4b3, since 165 + 0.7 × 90 ≈ 228 = 0xe4. Seven
     * shades go down to 30% at #4c3100.
     */
    public ArrayList<String> getOrangeColors() {
        ArrayList<String> colorList = new ArrayList<>();
        colorList.add("#ffa500");
        colorList.add("#ffae1a");
        colorList.add("#ffb733");
        colorList.add("#ffc04d");
        colorList.add("#ffc966");
        colorList.add("#ffd280");
        colorList.add("#ffdb99");
        colorList.add("#ffe4b3");
        colorList.add("#e69500");
        colorList.add("#cc8400");
        colorList.add("#b37300");
        colorList.add("#996300");
        colorList.add("#805300");
        colorList.add("#664200");
        colorList.add("#4c3100");

        return colorList;
    }

    /**
     * Like orange: seven tints to 70% at #ffffb3, and seven shades to 30% at #4c4c00.
     */
    public ArrayList<String> getYellowColors() {
        ArrayList<String> colorList = new ArrayList<>();
        colorList.add("#ffff00");
        colorList.add("#ffff1a");
        colorList.add("#ffff33");
        colorList.add("#ffff4d");
        colorList.add("#ffff66");
        colorList.add("#ffff80");
        colorList.add("#ffff99");
        colorList.add("#ffffb3");
        colorList.add("#e6e600");
        colorList.add("#cccc00");
        colorList.add("#b3b300");
        colorList.add("#999900");
        colorList.add("#808000");
        colorList.add("#666600");
        colorList.add("#4c4c00");

        return colorList;
    }

    /**
     * Seven tints to 70% at #b3d9b3, then seven shades to 30% at #002600, where 128 × 0.3 ≈ 38 =
     * 0x26.
     */
    public ArrayList<String> getGreenColors() {
        ArrayList<String> colorList = new ArrayList<>();
        colorList.add("#008000");
        colorList.add("#1a8d1a");
        colorList.add("#339933");
        colorList.add("#4da64d");
        colorList.add("#66b366");
        colorList.add("#80c080");
        colorList.add("#99cc99");
        colorList.add("#b3d9b3");
        colorList.add("#007300");
        colorList.add("#006600");
        colorList.add("#005a00");
        colorList.add("#004d00");
        colorList.add("#004000");
        colorList.add("#003300");
        colorList.add("#002600");

        return colorList;
    }

    /**
     * Eight tints up to 90% toward white at #e6ffff, then six shades to 40% at #006666.
     */
    public ArrayList<String> getCyanColors() {
        ArrayList<String> colorList = new ArrayList<>();
        colorList.add("#00ffff");
        colorList.add("#1affff");
        colorList.add("#33ffff");
        colorList.add("#4dffff");
        colorList.add("#80ffff");
        colorList.add("#99ffff");
        colorList.add("#b3ffff");
        colorList.add("#ccffff");
        colorList.add("#e6ffff");
        colorList.add("#00e6e6");
        colorList.add("#00cccc");
        colorList.add("#00b3b3");
        colorList.add("#009999");
        colorList.add("#008080");
        colorList.add("#006666");

        return colorList;
    }

    /**
     * Eight tints to 80% at #ccccff, then six shades to 40% at #000066.
     */
    public ArrayList<String> getBlueColors() {
        ArrayList<String> colorList = new ArrayList<>();
        colorList.add("#0000ff");
        colorList.add("#1a1aff");
        colorList.add("#3333ff");
        colorList.add("#4d4dff");
        colorList.add("#6666ff");
        colorList.add("#8080ff");
        colorList.add("#9999ff");
        colorList.add("#b3b3ff");
        colorList.add("#ccccff");
        colorList.add("#0000e6");
        colorList.add("#0000cc");
        colorList.add("#0000b3");
        colorList.add("#000099");
        colorList.add("#000080");
        colorList.add("#000066");

        return colorList;
    }

    /**
     * Seven tints to 70% at #e4bfbf, then seven shades to 30% at #310d0d, where 165 × 0.3 ≈ 49 =
     * 0x31.
     */
    public ArrayList<String> getBrownColors() {
        ArrayList<String> colorList = new ArrayList<>();
        colorList.add("#a52a2a");
        colorList.add("#ae3f3f");
        colorList.add("#b75555");
        colorList.add("#c06a6a");
        colorList.add("#c97f7f");
        colorList.add("#d29595");
        colorList.add("#dbaaaa");
        colorList.add("#e4bfbf");
        colorList.add("#952626");
        colorList.add("#842222");
        colorList.add("#731d1d");
        colorList.add("#631919");
        colorList.add("#531515");
        colorList.add("#421111");
        colorList.add("#310d0d");


        return colorList;
    }

}
