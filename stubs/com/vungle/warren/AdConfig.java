// Stand-in for com.vungle.warren.AdConfig (Vungle SDK): play options and banner sizes.
package com.vungle.warren;

public class AdConfig {
    public enum AdSize {
        BANNER(320, 50),
        VUNGLE_MREC(300, 250);

        private final int width;
        private final int height;

        AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
