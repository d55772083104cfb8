// Stand-in for the host (Minecraft's client), not served here: the pose stack that offsets and
// scales what is drawn. Drawing is only recorded, so poses change nothing; push and pop are
// counted, and popping the last pose fails as in the game.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    private int pushed;

    public void pushPose() {
        pushed++;
    }

    public void popPose() {
        if (pushed == 0) {
            throw new IllegalStateException("Pose stack empty");
        }
        pushed--;
    }

    public void translate(float x, float y, float z) {
    }

    public void scale(float x, float y, float z) {
    }
}
