// Stand-in for the ad SDK's request settings (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

/**
 * Here the two accepted-size setters ignore their sizes and only the code id is kept.
 */
public final class AdSlot {
    private String codeId;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }

    String getCodeId() {
        return codeId;
    }
}
