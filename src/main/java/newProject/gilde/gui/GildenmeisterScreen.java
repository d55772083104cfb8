/*
 * Client-side guild master dialog with four pages tracked in aktuelleSeite. Each page shows
 * buttons anchored to the right and a text box along the bottom. Buttons switch pages by setting
 * aktuelleSeite and calling the matching baue method, which clears all widgets first. render
 * chooses the dialog text from that same field each frame, so the field and the widgets must be
 * changed together. Two buttons send requests to the server, starting the rank exam or entering
 * dungeon floor 1, and then close the screen. Rank, points, eligibility and guild name are fixed
 * at construction and are not refreshed while the screen is open.
 */
package newProject.gilde.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.network.PacketDistributor;
import newProject.gilde.network.EnterDungeonFloorPayload;
import newProject.gilde.network.StartRankExamPayload;

public class GildenmeisterScreen extends Screen {
    private final String rang;
    private final int punkte;
    private final String naechsterRang;
    private final boolean kannAufsteigen;
    private final String gildenName;
    /**
     * Points still missing for the next rank, from fixed thresholds F 100, E 250, D 500, C 1000, B
     * 2500 and A 5000; rank D with 320 points gives 500 - 320 = 180. Points above the threshold,
     * rank S or any unlisted rank give 0.
     */
    private int needpoints(){
        if (this.rang.equals("F") && this.punkte <= 100){
            return 100 - this.punkte;
        } else if (this.rang.equals("E") && this.punkte <= 250){
            return 250 - this.punkte;
        } else if (this.rang.equals("D") && this.punkte <= 500){
            return 500 - this.punkte;
        } else if (this.rang.equals("C") && this.punkte <= 1000){
            return 1000 - this.punkte;
        } else if (this.rang.equals("B") && this.punkte <= 2500){
            return 2500 - this.punkte;
        } else if (this.rang.equals("A") && this.punkte <= 5000){
            return 5000 - this.punkte;
        } else {
            return 0;
        }
    }
 
    /**
     * Dialog pages; render reads the current one each frame to pick the text.
     */
    private enum Seite {
        HAUPTMENU,
        RANGAUFSTIEG,
        PRUEFUNGSINFO,
        GILDE
    }

    private Seite aktuelleSeite = Seite.HAUPTMENU;

    public GildenmeisterScreen(String rang, int punkte, String naechsterRang, boolean kannAufsteigen, String gildenName) {
        super(Component.literal("Guild Master"));
        this.rang = rang;
        this.punkte = punkte;
        this.naechsterRang = naechsterRang;
        this.kannAufsteigen = kannAufsteigen;
        this.gildenName = gildenName;
    }

    @Override
    protected void init() {
        super.init();
        // Runs each time the screen is initialised, including resizes, and always returns to the
        // main menu, text and buttons together, from the current width.
        aktuelleSeite = Seite.HAUPTMENU;
        baueHauptmenu();
    }

    private void baueHauptmenu() {
        // Removing every widget first keeps buttons from earlier pages from piling up.
        this.clearWidgets();

        // Buttons sit 170 pixels from the right edge and 25 pixels apart, so their positions
        // follow the current screen width.
        int rightX = this.width - 170;
        int startY = 60;

        addRenderableWidget(new GildenButton(
            rightX, startY, 120, 20,
            Component.literal("Rank Up"),
            b -> {
                aktuelleSeite = Seite.RANGAUFSTIEG;
                baueRangaufstiegSeite();
            }
        ));
 
        addRenderableWidget(new GildenButton(
            rightX, startY + 25, 120, 20,
            Component.literal("Exam Information"),
            b -> {
                aktuelleSeite = Seite.PRUEFUNGSINFO;
                bauePruefungsinfoSeite();
            }
        ));

        // Rank F gets a button with an empty action in the same slot, so the five-button layout
        // stays the same for every rank.
        if (!this.rang.equals("F")){
            addRenderableWidget(new GildenButton(
                rightX, startY + 50, 120, 20,
                Component.literal("Floor 1"),
                b -> {
                    // Dungeon für Spieler ab E-Rang öffnen
                    PacketDistributor.sendToServer(
                        new EnterDungeonFloorPayload(1));
                    // The screen closes right after sending, without waiting for any reply from
                    // the server.
                    onClose();
                }
            ));
        } else {
            addRenderableWidget(new GildenButton(
                rightX, startY + 50, 120, 20,
                Component.literal("Not Available yet"),
                b -> {
                }
            ));
        }
 
        addRenderableWidget(new GildenButton(
            rightX, startY + 75, 120, 20,
            Component.literal("About the Guild"),
            b -> {
                aktuelleSeite = Seite.GILDE;
                baueGildeSeite();
            }
        ));

        addRenderableWidget(new GildenButton(
            rightX, startY + 100, 120, 20,
            Component.literal("End Conversation"),
            b -> onClose()
        ));

    }

    private void baueRangaufstiegSeite() {
        this.clearWidgets();

        int rightX = this.width - 170;
        int startY = 60;

        // kannAufsteigen is fixed at construction, so eligibility reflects the moment the screen
        // was opened.
        if (kannAufsteigen) {
            addRenderableWidget(new GildenButton(
    rightX, startY, 120, 20,
    Component.literal("Yes, I am ready"),
    b -> {
        PacketDistributor.sendToServer(
            new StartRankExamPayload());
        onClose();
    }
));

            addRenderableWidget(new GildenButton(
                rightX, startY + 25, 120, 20,
                Component.literal("Not Yet"),
                b -> {
                    aktuelleSeite = Seite.HAUPTMENU;
                    baueHauptmenu();
                }
            ));
        } else {
            addRenderableWidget(new GildenButton(
                rightX, startY, 120, 20,
                Component.literal("I will keep trying"),
                b -> onClose()
            ));

            // On the ineligible branch this button returns to the main menu, like "Not Yet" does.
            addRenderableWidget(new GildenButton(
                rightX, startY + 25, 120, 20,
                Component.literal("Tell Me More"),
                b -> {
                    aktuelleSeite = Seite.HAUPTMENU;
                    baueHauptmenu();
                }
            ));
        }
    }

    /**
     * The exam-info and guild pages differ only in their render text; both use the two buttons
     * from baueZurueckButton.
     */
    private void bauePruefungsinfoSeite() {
        this.clearWidgets();
        baueZurueckButton();
    }

    private void baueGildeSeite() {
        this.clearWidgets();
        baueZurueckButton();
    }

    private void baueZurueckButton() {
        int rightX = this.width - 170;
        // These buttons start at y 110 instead of 60, so they sit lower than the main menu's
        // buttons.
        int startY = 110;

        addRenderableWidget(new GildenButton(
            rightX, startY, 120, 20,
            Component.literal("Tell Me More"),
            b -> {
                aktuelleSeite = Seite.HAUPTMENU;
                baueHauptmenu();
            }
        ));

        addRenderableWidget(new GildenButton(
            rightX, startY + 25, 120, 20,
            Component.literal("End Conversation"),
            b -> onClose()
        ));
    }
 
    @Override
    protected void renderBlurredBackground(float partialTick) {
        // Für den unsichtbaren Hintergrund einfach überschreiben als nichts
    }

    private void zeichneDialog(GuiGraphics guiGraphics, String text) {

        int linkerRand = 25;
        // The box spans from x 25 to 100 pixels short of the right edge over the bottom 60 pixels,
        // and text wraps at the box width minus 10 pixels of padding on each side.
        int rechterRand = this.width - 100;
        int obererRand = this.height - 60;
        int untererRand = this.height - 5;

        guiGraphics.fill(linkerRand, obererRand, rechterRand, untererRand, 0xCC000000);
        guiGraphics.drawString(this.font, "Guild Master:", linkerRand + 10, obererRand + 10, 0xFFFF55);
        guiGraphics.drawWordWrap(this.font, Component.literal(text), linkerRand + 10, obererRand + 28, rechterRand - linkerRand - 20, 0xFFFFFF);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {

       // Only one branch can match, since aktuelleSeite holds one page; the text is drawn before
       // super.render, so buttons paint over the box where the two overlap.
       if (aktuelleSeite == Seite.HAUPTMENU) {
    zeichneDialog(guiGraphics,
        "I am the " + this.gildenName + " Master. What brings you to me, adventurer?");
      }
      if (aktuelleSeite ==Seite.RANGAUFSTIEG){
        if (kannAufsteigen){
            zeichneDialog(guiGraphics,
            "Do you want to start the exam? If you pass, I will promote you. If you fail, come back tomorrow.");
        } else {
            // needpoints is recomputed each frame from the fixed constructor values, so the number
            // shown never changes while the screen is open.
            zeichneDialog(guiGraphics,
            "You are not ready yet. Complete more quests. You need "+ needpoints() +" more Points.");
        }
      }
      if (aktuelleSeite == Seite.PRUEFUNGSINFO) {
        zeichneDialog(guiGraphics,
            "Rank exams test an adventurer's abilities.");
      }
      if (aktuelleSeite == Seite.GILDE) {
       zeichneDialog(guiGraphics,
            "The Adventurer's Guild supports adventurers on their journeys.");
        }
 
        super.render(guiGraphics, mouseX, mouseY, partialTick);
      }
    /**
     * Returning false keeps the game running behind the dialog.
     */
    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
