/*
 * A button drawn as a quest note whose texture depends on the rank, with its label shown only
 * while hovered, as a shadowed tag above the note.
 */
package newProject.gilde.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class QuestZettelButton extends Button {

    private final ResourceLocation textur;

    public QuestZettelButton(int x, int y, int breite, int hoehe, Component text, String questRang, OnPress onPress) {
        super(x, y, breite, hoehe, text, onPress, DEFAULT_NARRATION);

        // Only D and E have their own notes; any other rank, F included, uses the F note.
        String zettelDatei = switch (questRang) {
            case "D" -> "quest_zettel_d.png";
            case "E" -> "quest_zettel_e.png";
            default -> "quest_zettel_f.png";
        };

        this.textur = ResourceLocation.fromNamespaceAndPath("gilde", "textures/gui/" + zettelDatei);
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Scales the full 250 by 333 texture to the button size.
        guiGraphics.blit(textur, getX(), getY(), getWidth(), getHeight(), 0.0F, 0.0F, 250, 333, 250, 333);

        Font font = Minecraft.getInstance().font;
        boolean hover = mouseX >= getX() && mouseX < getX() + getWidth() && mouseY >= getY() && mouseY < getY() + getHeight();

        if (hover) {
            int textBreite = font.width(getMessage());
            int textX = getX() + getWidth() / 2 - textBreite / 2;
            // The tag sits 14 pixels above the note but never above y = 4, so it stays on screen
            // for notes near the top.
            int textY = Math.max(4, getY() - 14);
            guiGraphics.fill(textX - 4, textY - 3, textX + textBreite + 4, textY + 10, 0xCC1B120A);
            guiGraphics.drawString(font, getMessage(), textX, textY, 0xFFFFD37A, true);
        }
    }
}
