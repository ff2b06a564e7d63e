/*
 * Pins ColorUtils' hex parsing with its fallback for a four-digit string, its clamping of channels
 * (300 to 255, -5 to 0) into packed opaque colours, and its halfway blend of black and white.
 */
package BRIROMEX.actual_darkness.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ColorUtilsTest {
    @Test
    void parsesPacksAndBlendsColours() {
        assertEquals(0xFFFF0000, ColorUtils.parseHex("#FF0000", 0));
        assertEquals(0x12345678, ColorUtils.parseHex("FF00", 0x12345678));
        assertEquals(0xFFFF0080, ColorUtils.toHex(300, -5, 128));
        assertEquals(0xFF7F7F7F, ColorUtils.lerp(ColorUtils.BLACK, ColorUtils.WHITE, 0.5f));
    }
}
