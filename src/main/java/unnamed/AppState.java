package unnamed;

/**
 * The sticker category that StickerGridActivity shows; its asset folder holds the picked image.
 */
public class AppState {
    /**
     * Must be set before a sticker pick returns, because MyStickerActivity builds the asset path
     * from it.
     */
    public static String stickerFolder;
}
