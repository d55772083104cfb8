/*
 * Draws a fixed-size delivery map centred on the screen, with a background texture, a dotted
 * curved route, two markers, and labels giving both guild names and their X/Z coordinates. The
 * start marker is always at the panel centre. The target is offset from it by the world distance
 * divided by eight and clamped inside the panel. zeichneRoute and zeichneBeschriftung each
 * recompute the same positions, so markers and labels line up.
 */
package newProject.gilde.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class LieferkarteScreen extends Screen {

    /**
     * Guild names and block coordinates of both ends; only the X and Z differences move the
     * target, the raw values appear as text.
     */
    private final String startGilde;
    private final String zielGilde;
    private final int startX;
    private final int startZ;
    private final int zielX;
    private final int zielZ;

    public LieferkarteScreen(String startGilde,
                             String zielGilde,
                             int startX,
                             int startZ,
                             int zielX,
                             int zielZ) {
        super(Component.literal("Delivery Map"));
        this.startGilde = startGilde;
        this.zielGilde = zielGilde;
        this.startX = startX;
        this.startZ = startZ;
        this.zielX = zielX;
        this.zielZ = zielZ;
    }

    @Override
    protected void renderBlurredBackground(float partialTick) {
        // Kein Vanilla-Blur.
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The panel is 330 by 210 GUI pixels, centred in the window; every other position is
        // relative to x and y.
        int w = 330;
        int h = 210;
        int x = (this.width - w) / 2;
        int y = (this.height - h) / 2;

        // Called first, so the base screen's background lies under the map instead of over it.
        super.render(guiGraphics, mouseX, mouseY, partialTick);

        // Scales the whole 512 by 320 texture into the 330 by 210 panel.
        guiGraphics.blit(HINTERGRUND, x, y, w, h, 0.0F, 0.0F, 512, 320, 512, 320);

        zeichneRoute(guiGraphics, x, y, w, h);
        zeichneBeschriftung(guiGraphics, x, y, w, h);
    }

    private static final ResourceLocation HINTERGRUND =
            ResourceLocation.fromNamespaceAndPath("gilde", "textures/gui/lieferkarte.png");

    /**
     * Maps the X difference to a horizontal offset at one pixel per eight blocks, truncating
     * toward zero. With w = 330 the limit is 110, so dx = 400 gives +50, dx = -2000 gives -250
     * clamped to -110, and dx = 7 gives 0, putting the target on the start.
     */
    private int getZielKartenX(int x, int w) {
        int centerX = x + w / 2;

        int dx = zielX - startX;
        int maxOffset = w / 2 - 55;
        int offset = Math.clamp(dx / 8, -maxOffset, maxOffset);

        return centerX + offset;
    }

    /**
     * Same mapping for Z on the vertical axis; with h = 210 the limit is 60, so dz = -800 gives
     * -100, clamped to -60, above the centre.
     */
    private int getZielKartenY(int y, int h) {
        int centerY = y + h / 2;

        int dz = zielZ - startZ;
        int maxOffset = h / 2 - 45;
        int offset = Math.clamp(dz / 8, -maxOffset, maxOffset);

        return centerY + offset;
    }

    private void zeichneRoute(GuiGraphics guiGraphics, int x, int y, int w, int h) {
        int startPx = x + w / 2;
        int startPy = y + h / 2;

        int zielPx = getZielKartenX(x, w);
        int zielPy = getZielKartenY(y, h);

        // Samples 19 points from t = 0 to t = 1; only even indices are drawn, giving ten 4 by 4
        // dots, the first and last on the marker centres.
        int punkte = 18;

        for (int i = 0; i <= punkte; i++) {
            float t = (float) i / (float) punkte;

            int px = (int) (startPx + (zielPx - startPx) * t);
            int py = (int) (startPy + (zielPy - startPy) * t);

            // Leichte Kurve, damit die Route nicht so hart/gerade aussieht.
            int seitlicherBogen = (int) (Math.sin(t * Math.PI) * 14);
            // The bend shifts only X: zero at both ends and 14 pixels right at t = 0.5.
            px += seitlicherBogen;

            if (i % 2 == 0) {
                guiGraphics.fill(px - 2, py - 2, px + 2, py + 2, 0xFF6B3F1D); // dunkles Braun
            }
        }

        // Markers are drawn after the dots so they cover the end dots.
        zeichneMarker(guiGraphics, startPx, startPy, 0xFF2EB857, false);
        zeichneMarker(guiGraphics, zielPx, zielPy, 0xFFC0392B, true);
    }

    /**
     * Labels sit 13 pixels below each marker; start guild and coordinates go bottom-left, target
     * ones 135 pixels from the right edge.
     */
    private void zeichneBeschriftung(GuiGraphics guiGraphics, int x, int y, int w, int h) {
        int startPx = x + w / 2;
        int startPy = y + h / 2;

        int zielPx = getZielKartenX(x, w);
        int zielPy = getZielKartenY(y, h);

        guiGraphics.drawCenteredString(
                this.font,
                "DELIVERY ROUTE",
                x + w / 2,
                y + 20,
                0xFF3A2412
        );

        guiGraphics.drawString(
                this.font,
                "Start",
                startPx - 16,
                startPy + 13,
                0xFF2A1A0E,
                false
        );

        guiGraphics.drawString(
                this.font,
                "Target",
                zielPx - 18,
                zielPy + 13,
                0xFF2A1A0E,
                false
        );

        guiGraphics.drawString(
                this.font,
                startGilde,
                x + 20,
                y + h - 36,
                0xFF2A1A0E,
                false
        );

        guiGraphics.drawString(
                this.font,
                "X " + startX + ", Z " + startZ,
                x + 20,
                y + h - 24,
                0xFF5A31AD,
                false
        );

        guiGraphics.drawString(
                this.font,
                zielGilde,
                x + w - 135,
                y + h - 36,
                0xFF2A1A0E,
                false
        );

        guiGraphics.drawString(
                this.font,
                "X " + zielX + ", Z " + zielZ,
                x + w - 135,
                y + h - 24,
                0xFF5A31AD,
                false
        );
    }

    /**
     * Draws a 13 by 13 dark frame with a 9 by 9 coloured centre around the point, then an X for
     * the target or an o for the start.
     */
    private void zeichneMarker(GuiGraphics guiGraphics, int x, int y, int farbe, boolean ziel) {
        guiGraphics.fill(x - 6, y - 6, x + 7, y + 7, 0xFF2A1A0E);
        guiGraphics.fill(x - 4, y - 4, x + 5, y + 5, farbe);

        if (ziel) {
            guiGraphics.drawCenteredString(this.font, "X", x, y - 4, 0xFFFFFFFF);
        } else {
            guiGraphics.drawCenteredString(this.font, "o", x, y - 4, 0xFFFFFFFF);
        }
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
