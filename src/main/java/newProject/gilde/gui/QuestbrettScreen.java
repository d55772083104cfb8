/*
 * Client screen showing a quest board picture scaled to the window, with up to ten quest notes
 * pinned at fixed fractions of the picture. The field ausgewaehlteQuest switches the view: a note
 * click sets it and baueDetailAnsicht swaps the notes for Put Back and Take buttons, while render
 * draws a large note with name, description and reward whenever it is set. Take sends the quest
 * name in a QuestAuswahlPayload and closes; Put Back clears the selection and rebuilds the board
 * through init.
 */
package newProject.gilde.gui;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.neoforged.neoforge.network.PacketDistributor;

import newProject.gilde.network.QuestAuswahlPayload;
import newProject.gilde.quests.Quest;
import newProject.gilde.quests.QuestManager;

public class QuestbrettScreen extends Screen {

    private final String rang;
    /**
     * Quest names in board order; a name's index picks its note slot.
     */
    private final List<String> quests;
    private String ausgewaehlteQuest = null;

    public QuestbrettScreen(String rang, List<String> quests) {
        super(Component.literal("Quest Board"));
        this.rang = rang;
        this.quests = quests;
    }

    private static final ResourceLocation HINTERGRUND =
            ResourceLocation.fromNamespaceAndPath("gilde", "textures/gui/questbrett.png");

    /**
     * Fits the 1536 by 1024 picture into the window with a 10-pixel margin on each side and at
     * most 768 wide, shrinking by height when needed. For 427 by 240, width 407 gives height 271,
     * above 220, so height becomes 220 and width 330.
     */
    private int getBildBreite() {
        int breite = Math.min(width - 20, 768);
        int hoehe = breite * 1024 / 1536;

        if (hoehe > height - 20) {
            hoehe = height - 20;
            breite = hoehe * 1536 / 1024;
        }

        return breite;
    }

    /**
     * Derives the height from the fitted width with the same 3:2 ratio, e.g. 330 gives 220.
     */
    private int getBildHoehe() {
        return getBildBreite() * 1024 / 1536;
    }

    private void baueDetailAnsicht() {
        // Removing the note buttons keeps them from taking clicks under the detail note.
        clearWidgets();

        int bildBreite = getBildBreite();
        int bildHoehe = getBildHoehe();

        int bildX = (width - bildBreite) / 2;
        int bildY = (height - bildHoehe) / 2;

        // Buttons are a fifth of the picture width, at least 80, side by side with a 10-pixel gap
        // around the centre, 45 pixels above the picture's bottom.
        int buttonBreite = Math.max(80, bildBreite / 5);
        int buttonHoehe = 20;
        int buttonY = bildY + bildHoehe - 45;

        addRenderableWidget(new GildenButton(
                bildX + bildBreite / 2 - buttonBreite - 5,
                buttonY,
                buttonBreite,
                buttonHoehe,
                Component.literal("Put Back"),
                button -> {
                    ausgewaehlteQuest = null;
                    init();
                }
        ));

        addRenderableWidget(new GildenButton(
                bildX + bildBreite / 2 + 5,
                buttonY,
                buttonBreite,
                buttonHoehe,
                Component.literal("Take"),
                button -> {
                    // Sends the name set by the last note click, then closes the screen.
                    PacketDistributor.sendToServer(
                            new QuestAuswahlPayload(ausgewaehlteQuest)
                    );
                    onClose();
                }
        ));
    }

    /**
     * Same rank-to-texture mapping as QuestZettelButton: D and E have their own notes, everything
     * else uses F.
     */
    private ResourceLocation getZettelTextur(String questRang) {

        String zettelDatei = switch (questRang) {
            case "D" -> "quest_zettel_d.png";
            case "E" -> "quest_zettel_e.png";
            default -> "quest_zettel_f.png";
        };

        return ResourceLocation.fromNamespaceAndPath(
                "gilde",
                "textures/gui/" + zettelDatei
        );
    }

    @Override
    protected void init() {
        clearWidgets();
        // A resize returns to the board, so no detail note is drawn over the note buttons.
        ausgewaehlteQuest = null;

        int bildBreite = getBildBreite();
        int bildHoehe = getBildHoehe();

        int bildX = (width - bildBreite) / 2;
        int bildY = (height - bildHoehe) / 2;

        // Notes are a ninth of the picture width with the texture's 250:333 ratio; width 330 gives
        // 36 by 47.
        int zettelBreite = bildBreite / 9;
        int zettelHoehe = zettelBreite * 333 / 250;

        // relative Klickpositionen auf questbrett.png (links nach rechts incl. Reihe 2)
        double[][] positionen = {
                {0.09, 0.24},
                {0.22, 0.16},
                {0.37, 0.28},
                {0.53, 0.27},
                {0.70, 0.25},
                {0.82, 0.13},
                {0.08, 0.63},
                {0.21, 0.55},
                {0.40, 0.55},
                {0.52, 0.63}
        };

        // Stops at ten because positionen has ten slots; further quests get no note.
        for (int i = 0; i < quests.size() && i < 10; i++) {
            String questName = quests.get(i);
            Quest questDaten = QuestManager.getQuest(questName);
            // A name unknown to QuestManager still gets a note, using rank F.
            String questRang = questDaten != null ? questDaten.getMindestRang() : "F";

            int x = bildX + (int) (bildBreite * positionen[i][0]);
            int y = bildY + (int) (bildHoehe * positionen[i][1]);

            String zettelName = QuestManager.getDisplayName(questName);

            addRenderableWidget(new QuestZettelButton(
                    x,
                    y,
                    zettelBreite,
                    zettelHoehe,
                    Component.literal(zettelName),
                    questRang,
                    button -> {
                        // Each lambda captures its own questName, so every note selects its own
                        // quest.
                        ausgewaehlteQuest = questName;
                        baueDetailAnsicht();
                    }
            ));
        }
    }

    @Override
    protected void renderBlurredBackground(float partialTick) {
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        int texturBreite = 1536;
        int texturHoehe = 1024;

        // Repeats the sizing of getBildBreite and getBildHoehe so the picture lines up with the
        // notes and buttons placed in init.
        int bildBreite = Math.min(width - 20, 768);
        int bildHoehe = bildBreite * texturHoehe / texturBreite;

        if (bildHoehe > height - 20) {
            bildHoehe = height - 20;
            bildBreite = bildHoehe * texturBreite / texturHoehe;
        }

        int x = (width - bildBreite) / 2;
        int y = (height - bildHoehe) / 2;

        guiGraphics.blit(
                HINTERGRUND,
                x,
                y,
                bildBreite,
                bildHoehe,
                0.0F,
                0.0F,
                texturBreite,
                texturHoehe,
                texturBreite,
                texturHoehe
        );

        if (ausgewaehlteQuest != null) {
            Quest questDaten = QuestManager.getQuest(ausgewaehlteQuest);

            // A selected name unknown to QuestManager draws only the board, with the buttons still
            // present.
            if (questDaten != null) {
                // The detail note is three quarters of the picture height with the 250:333 ratio;
                // height 220 gives 165 by 123.
                int panelHoehe = bildHoehe * 3 / 4;
                int panelBreite = panelHoehe * 250 / 333;
                int panelX = x + (bildBreite - panelBreite) / 2;
                int panelY = y + 10;

                guiGraphics.blit(
                        getZettelTextur(questDaten.getMindestRang()),
                        panelX,
                        panelY,
                        panelBreite,
                        panelHoehe,
                        0.0F,
                        0.0F,
                        250,
                        333,
                        250,
                        333
                );

                // Paper boxes behind name, description and reward, at fixed pixel offsets inside
                // the note that do not scale with it.
                zeichnePapierBox(guiGraphics, panelX + 25, panelY + 30, panelBreite - 50, 33);

                zeichnePapierBox(guiGraphics, panelX + 20, panelY + 65, panelBreite - 48, 50);

                zeichnePapierBox(guiGraphics, panelX + 22, panelY + panelHoehe - 62, panelBreite - 75, 24);

                String displayName = QuestManager.getDisplayName(questDaten.getName());
                int nameBreite = font.width(displayName);

                guiGraphics.drawString(
                        font,
                        displayName,
                        panelX + (panelBreite - nameBreite) / 2,
                        panelY + 45,
                        0xFF3A2412,
                        false
                );

                // Wraps to panelBreite - 50, matching the 25-pixel inset on each side; lines are
                // 10 pixels apart, so the 50-pixel box holds five.
                List<FormattedCharSequence> beschreibungsZeilen =
                        font.split(Component.literal(questDaten.getBeschreibung()), panelBreite - 50);

                for (int i = 0; i < beschreibungsZeilen.size(); i++) {
                    guiGraphics.drawString(
                            font,
                            beschreibungsZeilen.get(i),
                            panelX + 25,
                            panelY + 70 + i * 10,
                            0xFF3A2412,
                            false
                    );
                }

                guiGraphics.drawString(
                        font,
                        "Reward: " + questDaten.getBelohnung(),
                        panelX + 25,
                        panelY + panelHoehe - 55,
                        0xFF3A2412,
                        false
                );
            }
        }

        // Drawn last so the buttons appear over the picture and detail note.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Three nested fills: a 1-pixel brown border outside the area, a paper fill, and a lighter
     * inner fill inset by 2 pixels.
     */
    private void zeichnePapierBox(GuiGraphics guiGraphics, int x, int y, int breite, int hoehe) {
        guiGraphics.fill(x - 1, y - 1, x + breite + 1, y + hoehe + 1, 0xAA7A4B22);
        guiGraphics.fill(x, y, x + breite, y + hoehe, 0xF8E8D3A8);
        guiGraphics.fill(x + 2, y + 2, x + breite - 2, y + hoehe - 2, 0xF8F0DEB8);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
