package com.solvenor.postermaker.model;

/** The poster ratio of a saved design; type tells a plain ratio ("Ratio") from a pixel size ("Size"). */
public class InfoRatio {
    public String type;
    public String name;
    public int widthWeigth;
    public int heightWeigth;

    public InfoRatio() {
        type = "Ratio";
    }

    public InfoRatio(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
