package com.solvenor.postermaker.utils;

import android.content.Context;

import com.solvenor.postermaker.model.template.CloudTemplate;

import java.io.File;

/**
 * Utility class for template file operations.
 */
public class TemplateFileUtils {

    /**
     * Returns the {@link File} object representing the template file associated
     * with the given {@link CloudTemplate}.
     * <p>
     * The method first searches for the template inside the app internal storage.
     * If not found, it falls back to the asset pack location.
     * </p>
     *
     * @param context the application context
     * @param template the {@link CloudTemplate} object representing the template
     * @return the template {@link File}, or {@code null} if not found
     */
    public static File getTemplateFile(Context context, CloudTemplate template) {
        // A file found by FileStore wins over the asset pack copy. The returned File is resolved
        // under getFilesDir().
        FileStore fileStore = FileStore.getInstance(context);
        // E.g. folder "sale" and name "t1.json" give "template/sale/t1.json". The template must
        // have a category.
        String relativePath = "template/" + template.getCategory().folder + "/" + template.getName();

        if (fileStore.exists(relativePath)) {
            return new File(context.getFilesDir(), relativePath);
        }

        // The pack path leaves out the "template/" prefix and points to folder/name inside the
        // pack's assets folder.
        String templatePath = AssetTemplateHelper.getTemplateHelper(context).getTemplatePath(template);
        if (templatePath != null) {
            return new File(templatePath);
        }

        return null;
    }

    /**
     * Checks whether the given {@link CloudTemplate} exists in local storage or asset pack.
     *
     * @param context the application context
     * @param template the {@link CloudTemplate} object representing the template
     * @return {@code true} if the template file exists, {@code false} otherwise
     */
    public static boolean hasTemplateFile(Context context, CloudTemplate template) {
        // Uses the same lookup order as getTemplateFile, so both agree on whether a template
        // exists.
        FileStore fileStore = FileStore.getInstance(context);
        String relativePath = "template/" + template.getCategory().folder + "/" + template.getName();

        if (fileStore.exists(relativePath)) {
            return true;
        }

        String templatePath = AssetTemplateHelper.getTemplateHelper(context).getTemplatePath(template);
        return templatePath != null;
    }
}
