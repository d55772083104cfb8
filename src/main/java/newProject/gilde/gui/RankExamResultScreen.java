/*
 * Shows the result of a rank exam as a dialog box along the bottom of the screen, with a single
 * button that closes it. The constructor fixes the pass flag, mistake count and new rank, `render`
 * picks the message from these three values on every frame, and `init` only builds the button. The
 * game keeps running while the screen is open.
 */
package newProject.gilde.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class RankExamResultScreen extends Screen {

    private final boolean bestanden;
    private final int fehler;
    private final String neuerRang;

    public RankExamResultScreen(boolean bestanden, int fehler, String neuerRang) {
        super(Component.literal("Guild Master"));

        this.bestanden = bestanden;
        this.fehler = fehler;
        this.neuerRang = neuerRang;
    }

    @Override
    protected void init() {
        // `init` runs again after a resize, so clearing first keeps exactly one button, placed
        // relative to the new width.
        this.clearWidgets();

        addRenderableWidget(new GildenButton(
                width - 170,
                90,
                120,
                20,
                Component.literal(bestanden ? "Thank You" : "I Understand"),
                b -> onClose()
        ));
    }

    // Disables the default background blur.
    protected void renderBlurredBackground(float partialTick) {

    }

    @Override
    public void render(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        // The box runs from x 25 to 100 px short of the right edge, and from 70 px above the
        // bottom to 5 px above it. On a 480x270 screen that is x 25..380 and y 200..265.
        int left = 25;
        int right = this.width - 100;
        int top = this.height - 70;
        int bottom = this.height - 5;

        gui.fill(left, top, right, bottom, 0xCC000000);

        gui.drawString(this.font, "Guild Master:", left + 10, top + 10, 0xFFFF55, false);

        String text;
        // A pass to rank D or C always gets the congratulation, whatever the mistake count. Other
        // passes report the count, using the singular only for exactly 1. A fail with 0 mistakes
        // gets the short message. `neuerRang` must be non-null on a pass, because `equals` is
        // called on it.
        if (bestanden) {
            if (neuerRang.equals("D")) {
                text = "Congratulations you are strong enough. Here is your ID as a "
                        + neuerRang + "-rank adventurer. Good luck on your journey.";
            } else if (neuerRang.equals("C")) {
                text = "Congratulations you are strong enough. Here is your ID as a "
                        + neuerRang + "-rank adventurer. Good luck on your journey.";
            } else if (fehler == 1) {
                text = "You passed with " + fehler + " mistake. Here is your ID as a "
                        + neuerRang + "-rank adventurer. Good luck on your journey.";
            } else {
                text = "You passed with " + fehler + " mistakes. Here is your ID as a "
                        + neuerRang + "-rank adventurer. Good luck on your journey.";
            }
        } else {
            if (fehler == 0) {
                text = "You are to weak. Rest and come back tomorrow.";
            } else {
                text = "You did not pass. You made "
                        + fehler + " mistakes. Rest and come back tomorrow.";
            }
        }

        // The wrap width leaves 10 px of padding on each side. For left 25 and right 380 that is
        // 380 - 25 - 20 = 335.
        gui.drawWordWrap(
                this.font,
                Component.literal(text),
                left + 10,
                top + 27,
                right - left - 20,
                0xFFFFFF
        );

        // The superclass draws the widgets after the box, so the button appears on top of it.
        super.render(gui, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
