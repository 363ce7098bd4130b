/*
 * Supplies the canvas choices for new designs: plain aspect ratios and fixed sizes grouped by
 * platform or paper type. Each size table is a list of {width, height} rows, and each getter turns
 * one table into PosterSize entries whose label is built from the numbers and whose description
 * comes row for row from a localized string array. getRatios needs no Context, because its labels
 * come from the numbers alone. allSizeArrays and sizeNameResIds list the same groups in the same
 * order, so index i of one pairs with index i of the other, which createSizes takes directly.
 */
package com.solvenor.postermaker.utils;

import android.content.Context;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.xiaopo.flying.sticker.model.PosterRatio;
import com.xiaopo.flying.sticker.model.PosterSize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class RatioProvider {
    public static final String TAG = RatioProvider.class.getName();
    public static RatioProvider instance;

    /**
     * Aspect ratios as {width, height}; getRatios turns {16, 9} into a PosterRatio labelled
     * (16:9).
     */
    public static final int[][] ratios = {
            {1, 1},
            {16, 9},
            {9, 16},
            {4, 3},
            {3, 4},
            {2, 3},
    };
    /**
     * Rows are {width, height}, and their order must match the entries of
     * R.array.facebook_poster_name, because getFacebookSizes pairs the two by index.
     */
    public static final int[][] facebookSizes = {
            {851, 315},
            {940, 788},
            {810, 450},
            {1200, 627},
            {720, 720},
            {820, 428},
    };
    public static final int[][] instagramSizes = {
            {1080, 1080},
            {1080, 1350},
            {1080, 566},
    };
    public static final int[][] youtubeSizes = {
            {2560, 1440},
            {1280, 720},
            {1855, 423},
    };
    public static final int[][] twitterSizes = {
            {1500, 500},
            {1024, 512},
            {200, 200},
    };
    public static final int[][] linkedinSizes = {
            {1440, 425},
            {646, 220},
            {400, 400},
    };
    public static final int[][] twitchSizes = {
            {900, 480},
            {1206, 708},
            {1600, 1200},
    };
    public static final int[][] paperSizes = {
            {595, 842},
            {1654, 2339},
            {2480, 3508},
    };
    public static final int[][] letterSizes = {
            {612, 792},
            {1700, 2200},
            {2550, 3300},
    };
    /**
     * The same size in portrait and landscape; the two rows differ only in orientation.
     */
    public static final int[][] deviceSizes = {
            {1080, 1920},
            {1920, 1080},
    };
    public static final int[][] desktopSizes = {
            {1920, 1080},
            {1366, 768},
            {1280, 800},
    };
    public static final int[][] logoSizes = {
            {1080, 1080},
            {250, 250},
            {200, 200},
            {400, 400},
            {300, 300},
    };
    public static final int[][] googleCoverSizes = {
            {1080, 608},
            {968, 545},
            {250, 250},
    };
    public static final int[][] tumblrSizes = {
            {540, 810},
            {1280, 1920},
    };
    public static final int[][] pinterestSizes = {
            {735, 600},
            {222, 150},
            {400, 400},
    };
    public static final int[][] presentationSizes = {
            {1024, 768},
            {960, 540},
            {720, 540},
    };
    public static final int[][] infographicSizes = {
            {800, 2000},
            {684, 870},
            {663, 800},
            {598, 800},
    };

    /**
     * Parallel to sizeNameResIds: both hold the same sixteen groups in the same order, so adding
     * or removing a group must happen at the same index in both lists.
     */
    public static final List<int[][]> allSizeArrays = new ArrayList<>(Arrays.asList(
            facebookSizes,
            instagramSizes,
            youtubeSizes,
            twitterSizes,
            linkedinSizes,
            twitchSizes,
            paperSizes,
            letterSizes,
            deviceSizes,
            desktopSizes,
            logoSizes,
            googleCoverSizes,
            tumblrSizes,
            pinterestSizes,
            presentationSizes,
            infographicSizes));

    /**
     * String array ids, each giving one description per row of the table at the same index in
     * allSizeArrays.
     */
    public static final List<Integer> sizeNameResIds = new ArrayList<>(Arrays.asList(
            R.array.facebook_poster_name,
            R.array.instagram,
            R.array.youtube,
            R.array.twitter,
            R.array.linkedin,
            R.array.twitch,
            R.array.paper,
            R.array.letter,
            R.array.device,
            R.array.desktop,
            R.array.logo_size,
            R.array.google_cover,
            R.array.tumblr,
            R.array.pinterest,
            R.array.presentations,
            R.array.infographic));

    /**
     * Lazily created shared instance; the class keeps no per-instance state, so every instance
     * behaves the same.
     */
    public static RatioProvider getInstance() {
        if (instance == null) {
            instance = new RatioProvider();
        }
        return instance;
    }

    /**
     * Builds one PosterSize per desktop row, for example {1920, 1080} becomes label (1920 * 1080)
     * with the first string of R.array.desktop as description; the string array needs at least as
     * many entries as the table has rows, or indexing fails.
     */
    public List<PosterRatio> getDesktopSizes(Context context) {
        List<PosterRatio> posterRatios = new ArrayList<>();
        String[] sizePostfixes = context.getResources().getStringArray(R.array.desktop);
        int i = 0;
        for (int[] size : desktopSizes) {
            posterRatios.add(createSize(size[0], size[1], sizePostfixes[i++]));
        }
        return posterRatios;
    }

    /**
     * Same pattern over deviceSizes and R.array.device, giving (1080 * 1920) and then (1920 *
     * 1080).
     */
    public List<PosterRatio> getDeviceSizes(Context context) {
        List<PosterRatio> posterRatios = new ArrayList<>();
        String[] sizePostfixes = context.getResources().getStringArray(R.array.device);
        int i = 0;
        for (int[] size : deviceSizes) {
            posterRatios.add(createSize(size[0], size[1], sizePostfixes[i++]));
        }
        return posterRatios;
    }

    /**
     * Six rows, the first labelled (851 * 315), so R.array.facebook_poster_name needs at least six
     * strings.
     */
    public List<PosterRatio> getFacebookSizes(Context context) {
        List<PosterRatio> posterRatios = new ArrayList<>();
        String[] sizePostfixes = context.getResources().getStringArray(R.array.facebook_poster_name);
        int i = 0;
        for (int[] size : facebookSizes) {
            posterRatios.add(createSize(size[0], size[1], sizePostfixes[i++]));
        }
        return posterRatios;
    }

    /**
     * Three rows; the first becomes (1080 * 608), described by the first string of
     * R.array.google_cover.
     */
    public List<PosterRatio> getGoogleCoverSizes(Context context) {
        List<PosterRatio> posterRatios = new ArrayList<>();
        String[] sizePostfixes = context.getResources().getStringArray(R.array.google_cover);
        int i = 0;
        for (int[] size : googleCoverSizes) {
            posterRatios.add(createSize(size[0], size[1], sizePostfixes[i++]));
        }
        return posterRatios;
    }

    /**
     * Four rows, so R.array.infographic must hold at least four names; the first entry is (800 *
     * 2000).
     */
    public List<PosterRatio> getInfographicSizes(Context context) {
        List<PosterRatio> posterRatios = new ArrayList<>();
        String[] sizePostfixes = context.getResources().getStringArray(R.array.infographic);
        int i = 0;
        for (int[] size : infographicSizes) {
            posterRatios.add(createSize(size[0], size[1], sizePostfixes[i++]));
        }
        return posterRatios;
    }

    /**
     * Yields (1080 * 1080), (1080 * 1350) and (1080 * 566) in that order, described by
     * R.array.instagram.
     */
    public List<PosterRatio> getInstagramSizes(Context context) {
        List<PosterRatio> posterRatios = new ArrayList<>();
        String[] sizePostfixes = context.getResources().getStringArray(R.array.instagram);
        int i = 0;
        for (int[] size : instagramSizes) {
            posterRatios.add(createSize(size[0], size[1], sizePostfixes[i++]));
        }
        return posterRatios;
    }

    /**
     * Three rows, the first (612 * 792), paired by index with R.array.letter.
     */
    public List<PosterRatio> getLetterSizes(Context context) {
        List<PosterRatio> posterRatios = new ArrayList<>();
        String[] sizePostfixes = context.getResources().getStringArray(R.array.letter);
        int i = 0;
        for (int[] size : letterSizes) {
            posterRatios.add(createSize(size[0], size[1], sizePostfixes[i++]));
        }
        return posterRatios;
    }

    public List<PosterRatio> getLinkedinSizes(Context context) {
        List<PosterRatio> posterRatios = new ArrayList<>();
        String[] sizePostfixes = context.getResources().getStringArray(R.array.linkedin);
        int i = 0;
        for (int[] size : linkedinSizes) {
            posterRatios.add(createSize(size[0], size[1], sizePostfixes[i++]));
        }
        return posterRatios;
    }

    /**
     * Five rows, so R.array.logo_size must hold at least five names; the order is 1080, 250, 200,
     * 400 and then 300 square.
     */
    public List<PosterRatio> getLogoSizes(Context context) {
        List<PosterRatio> posterRatios = new ArrayList<>();
        String[] sizePostfixes = context.getResources().getStringArray(R.array.logo_size);
        int i = 0;
        for (int[] size : logoSizes) {
            posterRatios.add(createSize(size[0], size[1], sizePostfixes[i++]));
        }
        return posterRatios;
    }

    public List<PosterRatio> getPaperSizes(Context context) {
        List<PosterRatio> posterRatios = new ArrayList<>();
        String[] sizePostfixes = context.getResources().getStringArray(R.array.paper);
        int i = 0;
        for (int[] size : paperSizes) {
            posterRatios.add(createSize(size[0], size[1], sizePostfixes[i++]));
        }
        return posterRatios;
    }

    public List<PosterRatio> getPinterestSizes(Context context) {
        List<PosterRatio> posterRatios = new ArrayList<>();
        String[] sizePostfixes = context.getResources().getStringArray(R.array.pinterest);
        int i = 0;
        for (int[] size : pinterestSizes) {
            posterRatios.add(createSize(size[0], size[1], sizePostfixes[i++]));
        }
        return posterRatios;
    }

    /**
     * Only list built without a description; each label comes from createRatio alone.
     */
    public List<PosterRatio> getRatios() {
        List<PosterRatio> posterRatios = new ArrayList<>();
        for (int[] ratio : ratios) {
            posterRatios.add(createRatio(ratio[0], ratio[1]));
        }
        return posterRatios;
    }

    /**
     * Locale.US keeps the digits in the label the same whatever the device locale; 4 and 3 give
     * (4:3).
     */
    public PosterRatio createRatio(int width, int height) {
        return new PosterRatio(width, height, String.format(Locale.US, "(%d:%d)", width, height));
    }

    /**
     * PosterSize is added to List<PosterRatio> lists, so it is a PosterRatio; the numeric label
     * goes to the constructor and the localized name to the description.
     */
    public PosterSize createSize(int width, int height, String postfix) {
        PosterSize posterSize = new PosterSize(width, height, String.format(Locale.US, "(%d * %d)", width, height));
        posterSize.setDescription(postfix);
        return posterSize;
    }

    /**
     * General form of the per-group getters: pairs row j of sourceSizes with entry j of the string
     * array resId, so createSizes(context, allSizeArrays.get(0), sizeNameResIds.get(0)) gives the
     * same list as getFacebookSizes.
     */
    public List<PosterRatio> createSizes(Context context, int[][] sourceSizes, int resId) {
        List<PosterRatio> posterRatios = new ArrayList<>();
        String[] arrName = context.getResources().getStringArray(resId);

        int j = 0;
        for (int[] size : sourceSizes) {
            new StringBuilder().append("createPosterSize: ").append(arrName[j]);
            posterRatios.add(createSize(size[0], size[1], arrName[j++]));
        }
        return posterRatios;
    }

    /**
     * Three rows, the first (1024 * 768), described by R.array.presentations.
     */
    public List<PosterRatio> getPresentationSizes(Context context) {
        List<PosterRatio> posterRatios = new ArrayList<>();

        String[] sizePostfixes = context.getResources().getStringArray(R.array.presentations);
        int i = 0;
        for (int[] size : presentationSizes) {
            posterRatios.add(createSize(size[0], size[1], sizePostfixes[i++]));
        }
        return posterRatios;
    }

    public List<PosterRatio> getTumblrSizes(Context context) {
        List<PosterRatio> posterRatios = new ArrayList<>();
        String[] sizePostfixes = context.getResources().getStringArray(R.array.tumblr);
        int i = 0;
        for (int[] size : tumblrSizes) {
            posterRatios.add(createSize(size[0], size[1], sizePostfixes[i++]));
        }
        return posterRatios;
    }

    public List<PosterRatio> getTwitchSizes(Context context) {
        List<PosterRatio> posterRatios = new ArrayList<>();
        String[] sizePostfixes = context.getResources().getStringArray(R.array.twitch);
        int i = 0;
        for (int[] size : twitchSizes) {
            posterRatios.add(createSize(size[0], size[1], sizePostfixes[i++]));
        }
        return posterRatios;
    }

    public List<PosterRatio> getTwitterSizes(Context context) {
        List<PosterRatio> posterRatios = new ArrayList<>();
        String[] sizePostfixes = context.getResources().getStringArray(R.array.twitter);
        int i = 0;
        for (int[] size : twitterSizes) {
            posterRatios.add(createSize(size[0], size[1], sizePostfixes[i++]));
        }
        return posterRatios;
    }

    /**
     * Three rows, the first (2560 * 1440), paired by index with R.array.youtube.
     */
    public List<PosterRatio> getYoutubeSizes(Context context) {
        List<PosterRatio> posterRatios = new ArrayList<>();
        String[] sizePostfixes = context.getResources().getStringArray(R.array.youtube);
        int i = 0;
        for (int[] size : youtubeSizes) {
            posterRatios.add(createSize(size[0], size[1], sizePostfixes[i++]));
        }
        return posterRatios;
    }
}
