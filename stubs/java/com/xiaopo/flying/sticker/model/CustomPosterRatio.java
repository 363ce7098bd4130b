package com.xiaopo.flying.sticker.model;

/** Replacement for the sticker library's marker of a ratio the user types in. */
public class CustomPosterRatio extends PosterRatio {
}
