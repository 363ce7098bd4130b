package tool;

/** The editor's tools. */
public class ToolModel {
    public enum Type {
        NONE, TEXT, ART, IMAGE, BACKGROUND, EFFECT
    }
}
