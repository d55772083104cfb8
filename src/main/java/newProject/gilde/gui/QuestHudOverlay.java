/*
 * Client-side overlay drawn after each GUI render: a box at the right edge, centred vertically,
 * showing either the combat exam wave counter or the active quest list, both read from static
 * fields of ClientQuestHudData. The exam box takes precedence and ends the method, so the quest
 * list appears only when no exam is shown. Nothing is drawn without a player or while any screen
 * is open.
 */
package newProject.gilde.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(modid = "gilde", value = Dist.CLIENT)
public class QuestHudOverlay {

    @SubscribeEvent
    public static void render(RenderGuiEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();

        if (minecraft.player == null) {
            return;
        }

        if (minecraft.screen != null) {
            return;
        }

        // Either flag alone is enough; the exam flag shows the exam box even when anzeigen is
        // false.
        if (!ClientQuestHudData.anzeigen && !ClientQuestHudData.pruefungAnzeigen) {
            return;
        }

        // Prüfung Anzeige
        if (ClientQuestHudData.pruefungAnzeigen) {
            GuiGraphics gui = event.getGuiGraphics();

            int width = minecraft.getWindow().getGuiScaledWidth();
            int height = minecraft.getWindow().getGuiScaledHeight();

            int boxWidth = 105;
            int boxHeight = 38;

            // 12 pixels from the right edge; y centres the box, e.g. height 240 gives 120 - 19 =
            // 101.
            int x = width - boxWidth - 12;
            int y = height / 2 - boxHeight / 2;

            // Two fills make a 2-pixel dark frame around a tinted inner area; alpha 0xAA lets the
            // world show through.
            gui.fill(x, y, x + boxWidth, y + boxHeight, 0xAA000000);
            gui.fill(x + 2, y + 2, x + boxWidth - 2, y + boxHeight - 2, 0xAA3A1212);

            gui.drawString(
                    minecraft.font,
                    "Combat Exam",
                    x + 8,
                    y + 8,
                    0xFFFF7777,
                    false
            );

            gui.drawString(
                    minecraft.font,
                    "Wave " + ClientQuestHudData.pruefungWelle + "/" + ClientQuestHudData.pruefungMaxWellen,
                    x + 8,
                    y + 22,
                    0xFFFFFFFF,
                    false
            );

            return;
        }

        // Normale Quest Anzeige
        GuiGraphics gui = event.getGuiGraphics();

        // Uses the shortest of the four parallel lists so index i is valid in each; sizes 3, 3, 2,
        // 3 draw two rows.
        int questAnzahl = Math.min(
                ClientQuestHudData.questNamen.size(),
                Math.min(
                        ClientQuestHudData.fortschritte.size(),
                        Math.min(
                                ClientQuestHudData.benoetigt.size(),
                                ClientQuestHudData.fertig.size()
                        )
                )
        );

        if (questAnzahl == 0) {
            return;
        }

        int width = minecraft.getWindow().getGuiScaledWidth();
        int height = minecraft.getWindow().getGuiScaledHeight();

        int boxWidth = 145;
        // 22 pixels of header plus 28 per quest, so three quests give 106.
        int boxHeight = 22 + questAnzahl * 28;

        int x = width - boxWidth - 12;
        int y = height / 2 - boxHeight / 2;

        gui.fill(x, y, x + boxWidth, y + boxHeight, 0xAA000000);
        gui.fill(x + 2, y + 2, x + boxWidth - 2, y + boxHeight - 2, 0xAA2B1B12);

        gui.drawString(
                minecraft.font,
                "Active Quests",
                x + 8,
                y + 7,
                0xFFFFD37A,
                false
        );

        for (int i = 0; i < questAnzahl; i++) {
            String questName = ClientQuestHudData.questNamen.get(i);
            int fortschritt = ClientQuestHudData.fortschritte.get(i);
            int benoetigt = ClientQuestHudData.benoetigt.get(i);
            boolean fertig = ClientQuestHudData.fertig.get(i);

            // Rows start 21 pixels below the top and are 28 apart; the progress line sits 11 below
            // the name.
            int questY = y + 21 + i * 28;
            int textFarbe = fertig ? 0xFF55FF55 : 0xFFFFFFFF;

            String nameText = (i + 1) + ". " + questName;
            int availableWidth = boxWidth - 16;
            int textWidth = minecraft.font.width(nameText);

            // Names wider than 129 pixels are shrunk to fit, e.g. 172 pixels gives 0.75; shorter
            // names keep scale 1 and are never enlarged.
            float scale = textWidth > availableWidth
                    ? (float) availableWidth / (float) textWidth
                    : 1.0F;

            // Translating first makes the scale shrink toward the row start; popping restores the
            // pose so later text is unscaled.
            gui.pose().pushPose();
            gui.pose().translate(x + 8, questY, 0);
            gui.pose().scale(scale, scale, 1.0F);
            gui.drawString(
                    minecraft.font,
                    nameText,
                    0,
                    0,
                    textFarbe,
                    false
            );
            gui.pose().popPose();

            // Finished quests replace the count with a turn-in hint, green like their name.
            String fortschrittText = fertig
                    ? "Ready to turn in"
                    : fortschritt + "/" + benoetigt;

            gui.drawString(
                    minecraft.font,
                    fortschrittText,
                    x + 16,
                    questY + 11,
                    fertig ? 0xFF55FF55 : 0xFFCCCCCC,
                    false
            );
        }
    }
}
