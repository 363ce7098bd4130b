package com.solvenor.postermaker.model;

import java.util.List;

/** A saved design, as written to <name>/<name>.json. */
public class DesignFile {
    public LayerBackground layerBackground;
    public List<LayerSticker> layers;
    public InfoRatio info;
    public PosterAtDesignInfo posterAtDesignInfo;
}
