/*
 * Client screen for one rank exam question: a centred panel with title, progress count, the item
 * to identify and the question, with one button per answer below. Clicking a button sends that
 * answer's text in a RankExamAnswerPayload and then closes the screen.
 */
package newProject.gilde.gui;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

import newProject.gilde.network.RankExamAnswerPayload;

public class RankExamQuestionScreen extends Screen {

    private final String itemId;
    private final int frageNummer;
    private final int gesamtFragen;
    /**
     * Answer labels; the label itself is the value sent to the server.
     */
    private final List<String> antworten;

    public RankExamQuestionScreen(String itemId,
                                  int frageNummer,
                                  int gesamtFragen,
                                  List<String> antworten) {
        super(Component.literal("Rank Exam"));
        this.itemId = itemId;
        this.frageNummer = frageNummer;
        this.gesamtFragen = gesamtFragen;
        this.antworten = antworten;
    }

    @Override
    protected void init() {
        clearWidgets();

        int buttonWidth = 120;
        int buttonHeight = 20;
        // Two columns of 120-pixel buttons with a 10-pixel gap, centred on the screen; rows are 25
        // pixels apart starting 35 below the centre. With width 400, index 0 sits at x 75 in row
        // 0, index 1 at x 205 in row 0, index 2 at x 75 in row 1.
        int startX = width / 2 - buttonWidth - 5;
        int startY = height / 2 + 35;

        for (int i = 0; i < antworten.size(); i++) {
            String antwort = antworten.get(i);

            int x = startX + (i % 2) * (buttonWidth + 10);
            int y = startY + (i / 2) * 25;

            addRenderableWidget(new GildenButton(
                    x,
                    y,
                    buttonWidth,
                    buttonHeight,
                    Component.literal(antwort),
                    button -> {
                        PacketDistributor.sendToServer(
                                new RankExamAnswerPayload(antwort)
                        );

                        onClose();
                    }
            ));
        }
    }

    @Override
    protected void renderBlurredBackground(float partialTick) {
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        int panelWidth = 280;
        int panelHeight = 165;
        // A 280 by 165 panel centred in the window, with a 4-pixel dark frame around a brown fill.
        int x = (width - panelWidth) / 2;
        int y = (height - panelHeight) / 2;

        guiGraphics.fill(x, y, x + panelWidth, y + panelHeight, 0xDD000000);
        guiGraphics.fill(x + 4, y + 4, x + panelWidth - 4, y + panelHeight - 4, 0xFF3A2412);

        String title = "Flower Knowledge Exam";
        guiGraphics.drawString(
                font,
                title,
                x + (panelWidth - font.width(title)) / 2,
                y + 14,
                0xFFFFD37A,
                false
        );

        // Progress is shown exactly as received, e.g. 2/5.
        String count = frageNummer + "/" + gesamtFragen;
        guiGraphics.drawString(
                font,
                count,
                x + (panelWidth - font.width(count)) / 2,
                y + 32,
                0xFFFFFFFF,
                false
        );

        ItemStack stack = getItemStack();
        // Offsets by 8 so the 16-pixel item icon is centred horizontally.
        guiGraphics.renderItem(stack, width / 2 - 8, y + 54);

        String question = "Which flower is this?";
        guiGraphics.drawString(
                font,
                question,
                x + (panelWidth - font.width(question)) / 2,
                y + 78,
                0xFFFFFFFF,
                false
        );

        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Parses the id and looks the item up in the registry on every call, so once per frame.
     */
    private ItemStack getItemStack() {
        ResourceLocation id = ResourceLocation.parse(itemId);
        return new ItemStack(BuiltInRegistries.ITEM.get(id));
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
