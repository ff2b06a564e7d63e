package BRIROMEX.actual_darkness.utils;

/**
 * Utility class for handling color conversions and operations.
 * 
 * Color access convention:
 *   Bits 24-31: Alpha channel (0x00-0xFF)
 *   Bits 16-23: Red channel (0x00-0xFF)
 *   Bits 8-15 : Green channel (0x00-0xFF)
 *   Bits 0-7  : Blue channel (0x00-0xFF)
 *
 * Example: 0xFFFF0000 = Fully opaque red
 */
public class ColorUtils {

    /**
     * Both constants carry full alpha, 0xFF.
     */
    public static final int WHITE = 0xFFFFFFFF;
    public static final int BLACK = 0xFF000000;

    // ==================== Basic Color Operations ====================

    /**
     * Creates a color from RGB components with full alpha.
     * @param r Red component (0-255)
     * @param g Green component (0-255)
     * @param b Blue component (0-255)
     * @return Color as ARGB hex (0xFFRRGGBB)
     */
    public static int toHex(int r, int g, int b) {
        return toHex(r, g, b, 255);
    }

    /**
     * Creates a color from RGBA components.
     * @param r Red component (0-255)
     * @param g Green component (0-255)
     * @param b Blue component (0-255)
     * @param a Alpha component (0-255)
     * @return Color as ARGB hex (0xAARRGGBB)
     */
    public static int toHex(int r, int g, int b, int a) {
        // Each channel is clamped to 0..255 before shifting, so out-of-range input saturates
        // rather than spilling into a neighbour. For example, toHex(300, -5, 128) gives
        // 0xFFFF0080.
        return (Math.clamp(a, 0, 255) & 0xFF) << 24 |
               (Math.clamp(r, 0, 255) & 0xFF) << 16 |
               (Math.clamp(g, 0, 255) & 0xFF) << 8 |
               (Math.clamp(b, 0, 255) & 0xFF);
    }

    /**
     * Alias for toHex - packs RGBA components into ARGB hex.
     * @param r Red component (0-255)
     * @param g Green component (0-255)
     * @param b Blue component (0-255)
     * @param a Alpha component (0-255)
     * @return Color as ARGB hex
     */
    public static int pack(int r, int g, int b, int a) {
        return toHex(r, g, b, a);
    }

    /**
     * Packs RGB components into ARGB hex with full alpha.
     * @param r Red component (0-255)
     * @param g Green component (0-255)
     * @param b Blue component (0-255)
     * @return Color as ARGB hex (0xFFRRGGBB)
     */
    public static int pack(int r, int g, int b) {
        return toHex(r, g, b, 255);
    }

    // ==================== Color Component Extraction ====================

    public static int getAlpha(int argb) {
        // >> is an arithmetic shift, so an opaque color sign-extends: 0xFF000000 >> 24 is -1, and
        // the mask turns it back into 255.
        return (argb >> 24) & 0xFF;
    }

    public static int getRed(int argb) {
        return (argb >> 16) & 0xFF;
    }

    public static int getGreen(int argb) {
        return (argb >> 8) & 0xFF;
    }

    public static int getBlue(int argb) {
        return argb & 0xFF;
    }

    // ==================== Hex String Parsing ====================

    /**
     * Parses a hex color string (e.g., "#FF0000" or "FF0000") into an ARGB integer.
     * @param hex String representing the color in RGB or ARGB format
     * @param defaultColor Fallback color if parsing fails
     * @return The parsed integer color
     */
    public static int parseHex(String hex, int defaultColor) {
        // null or empty input falls back without attempting a parse.
        if (hex == null || hex.isEmpty()) return defaultColor;
        // Removes every '#' and lowercase "0x" anywhere in the string, then trims.
        String cleanHex = hex.replace("#", "").replace("0x", "").trim();
        try {
            // Long.parseLong is used because 8-digit values above 7FFFFFFF would overflow
            // Integer.parseInt; the cast keeps the low 32 bits. For example, "FF0000" gives
            // 0xFFFF0000. Any length other than 6 or 8 returns the default.
            if (cleanHex.length() == 6) {
                // RGB format - add full alpha
                return 0xFF000000 | (int) Long.parseLong(cleanHex, 16);
            } else if (cleanHex.length() == 8) {
                // ARGB format
                return (int) Long.parseLong(cleanHex, 16);
            }
        } catch (NumberFormatException e) {
            return defaultColor;
        }
        return defaultColor;
    }

    // ==================== Color Interpolation ====================

    /**
     * Linearly interpolates between two ARGB colors.
     * @param start Starting color
     * @param end Ending color
     * @param ratio Interpolation ratio (0.0 to 1.0)
     * @return Interpolated color
     */
    public static int lerp(int start, int end, float ratio) {
        // Ratio is clamped to 0..1. Each channel truncates toward zero, so lerp(BLACK, WHITE,
        // 0.5f) gives 127.5 → 127, i.e. 0xFF7F7F7F.
        ratio = Math.clamp(ratio, 0.0f, 1.0f);
        int a = (int) (getAlpha(start) + (getAlpha(end) - getAlpha(start)) * ratio);
        int r = (int) (getRed(start) + (getRed(end) - getRed(start)) * ratio);
        int g = (int) (getGreen(start) + (getGreen(end) - getGreen(start)) * ratio);
        int b = (int) (getBlue(start) + (getBlue(end) - getBlue(start)) * ratio);
        return toHex(r, g, b, a);
    }

    // ==================== Color Modification ====================

    /**
     * Creates a new color with the same RGB but different alpha.
     * @param argb Original color
     * @param alpha New alpha value (0-255)
     * @return Color with modified alpha
     */
    public static int withAlpha(int argb, int alpha) {
        // Replaces only the top byte. Alpha is clamped first, so it cannot overflow the 8 bits.
        return (argb & 0x00FFFFFF) | (Math.clamp(alpha, 0, 255) << 24);
    }
}
