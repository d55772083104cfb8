/*
 * Client-side dialog screen for a guild counter, where the player steps through registration,
 * quest papers, active quests, turn-ins and small talk as a series of pages. The enum value in
 * aktuelleSeite is the single piece of navigation state: init() rebuilds the buttons for it, and
 * render() draws the matching dialog text for it. Button handlers set aktuelleSeite first and then
 * call the matching builder directly, so widgets and text change together without reopening the
 * screen. All player data arrives once through the constructor and is never refreshed. Decisions
 * go to the server as payloads through PacketDistributor, and the screen usually closes right
 * after sending one.
 */
package newProject.gilde.gui;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.network.PacketDistributor;

import newProject.gilde.network.QuestAbgabePayload;
import newProject.gilde.network.QuestRegistrierungPayload;
import newProject.gilde.network.QuestZettelZuruecklegenPayload;
import newProject.gilde.network.RegisterPlayerPayload;
import newProject.gilde.quests.Quest;
import newProject.gilde.quests.QuestManager;

public class GildenScreen extends Screen {

    /**
     * Layout constants for the dialog box anchored to the bottom edge: it spans from DIALOG_LEFT
     * to width - 100 and from height - 60 to height - 5, so it is 55 pixels tall whatever the
     * window size.
     */
    private static final int DIALOG_LEFT = 25;
    private static final int DIALOG_TOP_OFFSET = 60;
    private static final int DIALOG_BOTTOM_OFFSET = 5;
    private static final int DIALOG_TEXT_LEFT_PADDING = 10;
    private static final int DIALOG_TITLE_TOP_PADDING = 10;
    private static final int DIALOG_TEXT_TOP_PADDING = 25;
    /**
     * Buttons on the standard pages are 100 wide, and each builder places them at width - 115,
     * which leaves a 15 pixel right margin; consecutive buttons are 25 apart, so a 20 pixel button
     * leaves a 5 pixel gap.
     */
    private static final int BUTTON_WIDTH = 100;
    private static final int BUTTON_HEIGHT = 20;
    private static final int BUTTON_SPACING = 25;

    /**
     * Snapshot of the player's guild state, used only for choosing the first page and building
     * text; none of these fields change while the screen is open.
     */
    private final boolean registriert;
    private final boolean questabgeschlossen;
    private final String rang;
    private final int punkte;
    private final String quest;
    private final int fortschritt;
    private final int benoetigt;
    private final int belohnung;
    private final int itemFortschritt;
    private final String questTyp;
    private final List<String> questZettel;
    private final String gildenName;

    /**
     * Three parallel lists indexed together: entry i of each describes the same active quest, and
     * the builders and render read them by one shared index.
     */
    private final List<String> aktiveQuestNamen;
    private final List<Integer> aktiveQuestFortschritte;
    private final List<Boolean> aktiveQuestFertig;

    /**
     * Current page. It is read by init() on open and on resize, and by render() on every frame.
     */
    private Seite aktuelleSeite;
    /**
     * Quest picked from a paper or passed in as direkteQuest; it is the name that the registration
     * and take-back payloads send.
     */
    private String ausgewaehlteQuest = "";
    /**
     * Position in the active-quest lists picked on the AKTUELLE_QUEST page; -1 means no pick, and
     * the details page checks the range before using it.
     */
    private int ausgewaehlterQuestIndex = -1;

    /**
     * Every dialog state the screen can show; each value has one builder in init() and one text
     * branch in render().
     */
    private enum Seite {
        REGISTRIERUNG_START, REGISTRIERUNG_ZEIGEN, REGISTRIERUNG_FRAGE, REGISTRIERUNG_QUEST,
        HAUPTMENU, QUEST_WECHSEL_BESTAETIGUNG, QUESTS, QUEST_DETAILS, QUEST_RANG_ZU_NIEDRIG,
        AKTUELLE_QUEST, ABGABE, QUEST_ABGEGEBEN, SPRECHEN, AKTIVE_QUEST_DETAILS
    }

    /**
     * Chooses the opening page by priority: unregistered players go to registration, then a
     * just-finished turn-in shows the thank-you page, then a directly passed quest opens its
     * details or the rank warning, and otherwise the quest list or the main menu. Example:
     * registered, questabgeschlossen false, direkteQuest names a quest with minimum rank "D" while
     * rang is "F"; rangWert gives 0 < 2, so the screen opens on QUEST_RANG_ZU_NIEDRIG.
     */
    public GildenScreen(boolean registriert, boolean questabgeschlossen, boolean direktZuQuests,
                        String direkteQuest, String rang, int punkte, String quest,
                        int fortschritt, int benoetigt, int belohnung, int itemFortschritt,
                        String questTyp, List<String> questZettel, String gildenName,
                        List<String> aktiveQuestNamen, List<Integer> aktiveQuestFortschritte,
                        List<Boolean> aktiveQuestFertig) {
        // Title passed to the base Screen; the visible dialog text is drawn separately by
        // zeichneDialog.
        super(Component.literal("Adventurer's Guild"));
        this.registriert = registriert;
        this.questabgeschlossen = questabgeschlossen;
        this.rang = rang;
        this.punkte = punkte;
        this.quest = quest;
        this.fortschritt = fortschritt;
        this.benoetigt = benoetigt;
        this.belohnung = belohnung;
        this.itemFortschritt = itemFortschritt;
        this.questTyp = questTyp;
        this.questZettel = questZettel;
        this.gildenName = gildenName;
        this.aktiveQuestNamen = aktiveQuestNamen;
        this.aktiveQuestFortschritte = aktiveQuestFortschritte;
        this.aktiveQuestFertig = aktiveQuestFertig;
        // Replaces the empty default, so direkteQuest has to be non-null whenever the isEmpty()
        // check below runs.
        this.ausgewaehlteQuest = direkteQuest;

        this.aktuelleSeite = Seite.HAUPTMENU;

        if (!registriert) {
            this.aktuelleSeite = Seite.REGISTRIERUNG_START;
        } else if (questabgeschlossen) {
            this.aktuelleSeite = Seite.QUEST_ABGEGEBEN;
        } else if (!direkteQuest.isEmpty()) {
            if (rangZuNiedrig(direkteQuest)) {
                this.aktuelleSeite = Seite.QUEST_RANG_ZU_NIEDRIG;
            } else {
                this.aktuelleSeite = Seite.QUEST_DETAILS;
            }
        } else if (direktZuQuests) {
            this.aktuelleSeite = Seite.QUESTS;
        }
    }

    /**
     * Compares the player's rank with the quest's minimum rank by their numeric order. A name that
     * QuestManager does not know counts as not too low, so such a quest opens the details page,
     * where render then shows no text.
     */
    private boolean rangZuNiedrig(String questName) {
        Quest questDaten = QuestManager.getQuest(questName);
        if (questDaten == null) {
            return false;
        }

        return rangWert(rang) < rangWert(questDaten.getMindestRang());
    }

    /**
     * Maps the rank letters F through S to 0 through 6. Any other string gives -1, so an unknown
     * player rank is lower than every known minimum rank, and an unknown minimum rank never blocks
     * anyone.
     */
    private int rangWert(String rang) {
        return switch (rang) {
            case "F" -> 0;
            case "E" -> 1;
            case "D" -> 2;
            case "C" -> 3;
            case "B" -> 4;
            case "A" -> 5;
            case "S" -> 6;
            default -> -1;
        };
    }

    /**
     * Runs on open and again on every resize, so buttons are rebuilt for the current page.
     */
    @Override
    protected void init() {
        // The base init() runs first, and then one builder runs for the current page. Each builder
        // calls clearWidgets() itself, so a resize never leaves duplicate buttons.
        super.init();

        if (aktuelleSeite == Seite.REGISTRIERUNG_START) {
            baueRegistrierungStart();
        } else if (aktuelleSeite == Seite.REGISTRIERUNG_ZEIGEN) {
            baueRegistrierungZeigen();
        } else if (aktuelleSeite == Seite.REGISTRIERUNG_FRAGE) {
            baueRegistrierungFrage();
        } else if (aktuelleSeite == Seite.REGISTRIERUNG_QUEST) {
            baueRegistrierungQuest();
        } else if (aktuelleSeite == Seite.QUEST_WECHSEL_BESTAETIGUNG) {
            baueQuestWechselBestaetigung();
        } else if (aktuelleSeite == Seite.AKTUELLE_QUEST) {
            baueAktuelleQuestSeite();
        } else if (aktuelleSeite == Seite.AKTIVE_QUEST_DETAILS) {
            baueAktiveQuestDetails();
        } else if (aktuelleSeite == Seite.ABGABE) {
            baueAbgabeSeite();
        } else if (aktuelleSeite == Seite.SPRECHEN) {
            baueSprechenSeite();
        } else if (aktuelleSeite == Seite.QUEST_ABGEGEBEN) {
            baueQuestAbgegebenSeite();
        } else if (aktuelleSeite == Seite.QUEST_DETAILS) {
            baueQuestDetailsSeite();
        } else if (aktuelleSeite == Seite.QUEST_RANG_ZU_NIEDRIG) {
            baueRangZuNiedrigSeite();
        } else if (aktuelleSeite == Seite.QUESTS) {
            baueQuestSeite();
        } else {
            baueHauptmenu();
        }
    }

    /**
     * First registration question; "Yes" leads to the page about not being registered, and "No"
     * skips straight to the offer to register.
     */
    private void baueRegistrierungStart() {
        clearWidgets();
        int x = width - 115;
        int y = 105;

        addRenderableWidget(new GildenButton(x, y, BUTTON_WIDTH, BUTTON_HEIGHT, Component.literal("Yes"), button -> {
            aktuelleSeite = Seite.REGISTRIERUNG_ZEIGEN;
            baueRegistrierungZeigen();
        }));

        addRenderableWidget(new GildenButton(x, y + BUTTON_SPACING, BUTTON_WIDTH, BUTTON_HEIGHT, Component.literal("No"), button -> {
            aktuelleSeite = Seite.REGISTRIERUNG_FRAGE;
            baueRegistrierungFrage();
        }));

        addRenderableWidget(new GildenButton(x, y + BUTTON_SPACING * 2, BUTTON_WIDTH, BUTTON_HEIGHT,
                Component.literal("End Conversation"), button -> onClose()));
    }

    /**
     * Reached after the player claims to be registered; the only way forward is the register
     * question.
     */
    private void baueRegistrierungZeigen() {
        clearWidgets();
        int x = width - 115;
        int y = 105;

        addRenderableWidget(new GildenButton(x, y, BUTTON_WIDTH, BUTTON_HEIGHT, Component.literal("I am sorry"), button -> {
            aktuelleSeite = Seite.REGISTRIERUNG_FRAGE;
            baueRegistrierungFrage();
        }));

        addRenderableWidget(new GildenButton(x, y + BUTTON_SPACING, BUTTON_WIDTH, BUTTON_HEIGHT,
                Component.literal("End Conversation"), button -> onClose()));
    }

    /**
     * Asks whether to register; agreeing moves on to the starter-quest question, and closing ends
     * the conversation without sending anything.
     */
    private void baueRegistrierungFrage() {
        clearWidgets();
        int x = width - 115;
        int y = 105;

        addRenderableWidget(new GildenButton(x, y, BUTTON_WIDTH, BUTTON_HEIGHT, Component.literal("Yes"), button -> {
            aktuelleSeite = Seite.REGISTRIERUNG_QUEST;
            baueRegistrierungQuest();
        }));

        addRenderableWidget(new GildenButton(x, y + BUTTON_SPACING, BUTTON_WIDTH, BUTTON_HEIGHT,
                Component.literal("End Conversation"), button -> onClose()));
    }

    /**
     * Final registration step: both answers send RegisterPlayerPayload, with true when the player
     * wants to start a quest right away and false otherwise, and then close the screen.
     */
    private void baueRegistrierungQuest() {
        clearWidgets();
        int x = width - 115;
        int y = 105;

        addRenderableWidget(new GildenButton(x, y, BUTTON_WIDTH, BUTTON_HEIGHT, Component.literal("Yes"), button -> {
            PacketDistributor.sendToServer(new RegisterPlayerPayload(true));
            onClose();
        }));

        addRenderableWidget(new GildenButton(x, y + BUTTON_SPACING, BUTTON_WIDTH, BUTTON_HEIGHT, Component.literal("No"), button -> {
            PacketDistributor.sendToServer(new RegisterPlayerPayload(false));
            onClose();
        }));
    }

    /**
     * Main menu with five stacked buttons starting at y = 60, so the last one sits at 60 + 4 * 25
     * = 160.
     */
    private void baueHauptmenu() {
        clearWidgets();
        int x = width - 115;
        int y = 60;

        addRenderableWidget(new GildenButton(x, y, BUTTON_WIDTH, BUTTON_HEIGHT, Component.literal("Quests"), button -> {
            aktuelleSeite = Seite.QUESTS;
            baueQuestSeite();
        }));

        addRenderableWidget(new GildenButton(x, y + BUTTON_SPACING, BUTTON_WIDTH, BUTTON_HEIGHT, Component.literal("Active Quest"), button -> {
            aktuelleSeite = Seite.AKTUELLE_QUEST;
            baueAktuelleQuestSeite();
        }));

        addRenderableWidget(new GildenButton(x, y + BUTTON_SPACING * 2, BUTTON_WIDTH, BUTTON_HEIGHT, Component.literal("Turn In Quest"), button -> {
            aktuelleSeite = Seite.ABGABE;
            baueAbgabeSeite();
        }));

        addRenderableWidget(new GildenButton(x, y + BUTTON_SPACING * 3, BUTTON_WIDTH, BUTTON_HEIGHT, Component.literal("Talk"), button -> {
            aktuelleSeite = Seite.SPRECHEN;
            baueSprechenSeite();
        }));

        addRenderableWidget(new GildenButton(x, y + BUTTON_SPACING * 4, BUTTON_WIDTH, BUTTON_HEIGHT,
                Component.literal("End Conversation"), button -> onClose()));
    }

    /**
     * One button per quest paper the player carries, labelled with QuestManager's display name;
     * each lambda keeps its own questName, so a click selects the right paper.
     */
    private void baueQuestSeite() {
        clearWidgets();
        int x = width - 115;
        int startY = 40;

        for (int i = 0; i < questZettel.size(); i++) {
            String questName = questZettel.get(i);
            addRenderableWidget(new GildenButton(x, startY + i * BUTTON_SPACING, BUTTON_WIDTH, BUTTON_HEIGHT,
                    Component.literal(QuestManager.getDisplayName(questName)), button -> {
                ausgewaehlteQuest = questName;
                // The rank check runs at click time, and it picks between the warning page and the
                // details page for the selected paper.
                if (rangZuNiedrig(questName)) {
                    aktuelleSeite = Seite.QUEST_RANG_ZU_NIEDRIG;
                    baueRangZuNiedrigSeite();
                } else {
                    aktuelleSeite = Seite.QUEST_DETAILS;
                    baueQuestDetailsSeite();
                }
            }));
        }

        // Back sits 5 pixels below the last paper button. Example: with three papers the buttons
        // are at 40, 65 and 90, and Back at 40 + 3 * 25 + 5 = 120; with no papers it lands at 45.
        addRenderableWidget(new GildenButton(x, startY + questZettel.size() * BUTTON_SPACING + 5, BUTTON_WIDTH, BUTTON_HEIGHT,
                Component.literal("Back"), button -> {
            aktuelleSeite = Seite.HAUPTMENU;
            baueHauptmenu();
        }));
    }

    /**
     * Details page for ausgewaehlteQuest; render fills in the description and reward from
     * QuestManager.
     */
    private void baueQuestDetailsSeite() {
        clearWidgets();
        int x = width - 115;
        int y = 105;

        addRenderableWidget(new GildenButton(x, y, BUTTON_WIDTH, BUTTON_HEIGHT, Component.literal("Accept"), button -> {
            // Registers the selected quest with false as the second argument, then closes; the
            // screen does not wait for any answer from the server.
            PacketDistributor.sendToServer(new QuestRegistrierungPayload(ausgewaehlteQuest, false));
            onClose();
        }));

        addRenderableWidget(new GildenButton(x, y + BUTTON_SPACING, BUTTON_WIDTH, BUTTON_HEIGHT, Component.literal("Tell Me More"), button -> {
            aktuelleSeite = Seite.HAUPTMENU;
            baueHauptmenu();
        }));

        addRenderableWidget(new GildenButton(x, y + BUTTON_SPACING * 2, BUTTON_WIDTH, BUTTON_HEIGHT,
                Component.literal("Back"), button -> {
            aktuelleSeite = Seite.QUESTS;
            baueQuestSeite();
        }));
    }

    /**
     * Shown when the player's rank is below the quest's minimum; the player can hand the paper
     * back, keep it, or return to the main menu.
     */
    private void baueRangZuNiedrigSeite() {
        clearWidgets();
        int x = width - 115;
        int y = 80;

        addRenderableWidget(new GildenButton(x, y, BUTTON_WIDTH, BUTTON_HEIGHT, Component.literal("Take It Back"), button -> {
            // Sends only the quest name so the server can take the paper back, then closes.
            PacketDistributor.sendToServer(new QuestZettelZuruecklegenPayload(ausgewaehlteQuest));
            onClose();
        }));

        addRenderableWidget(new GildenButton(x, y + BUTTON_SPACING, BUTTON_WIDTH, BUTTON_HEIGHT, Component.literal("Keep It"), button -> {
            onClose();
        }));

        addRenderableWidget(new GildenButton(x, y + BUTTON_SPACING * 2, BUTTON_WIDTH, BUTTON_HEIGHT,
                Component.literal("Tell Me More"), button -> {
            aktuelleSeite = Seite.HAUPTMENU;
            baueHauptmenu();
        }));
    }

    /**
     * Confirms replacing the current quest; "Yes" and "No" send the same QuestRegistrierungPayload
     * and differ only in the boolean, true for Yes and false for No, and "Back" returns to the
     * details page.
     */
    private void baueQuestWechselBestaetigung() {
        clearWidgets();
        int x = width - 115;
        int y = 105;

        addRenderableWidget(new GildenButton(x, y, BUTTON_WIDTH, BUTTON_HEIGHT, Component.literal("Yes"), button -> {
            PacketDistributor.sendToServer(new QuestRegistrierungPayload(ausgewaehlteQuest, true));
            onClose();
        }));

        addRenderableWidget(new GildenButton(x, y + BUTTON_SPACING, BUTTON_WIDTH, BUTTON_HEIGHT, Component.literal("No"), button -> {
            PacketDistributor.sendToServer(new QuestRegistrierungPayload(ausgewaehlteQuest, false));
            onClose();
        }));

        addRenderableWidget(new GildenButton(x, y + BUTTON_SPACING * 2, BUTTON_WIDTH, BUTTON_HEIGHT,
                Component.literal("Back"), button -> {
            aktuelleSeite = Seite.QUEST_DETAILS;
            baueQuestDetailsSeite();
        }));
    }

    /**
     * Lists active quests with 120-wide buttons at width - 135, keeping the same 15 pixel right
     * margin; finished ones get a " [Done]" suffix read from the parallel aktiveQuestFertig list.
     */
    private void baueAktuelleQuestSeite() {
        clearWidgets();
        int x = width - 135;
        int startY = 60;

        for (int i = 0; i < aktiveQuestNamen.size(); i++) {
            // A final copy of the loop counter is needed because the lambda below cannot capture
            // the changing i.
            final int index = i;
            String questName = aktiveQuestNamen.get(i);
            boolean fertig = aktiveQuestFertig.get(i);
            String label = QuestManager.getDisplayName(questName) + (fertig ? " [Done]" : "");

            addRenderableWidget(new GildenButton(x, startY + i * BUTTON_SPACING, 120, BUTTON_HEIGHT,
                    Component.literal(label), button -> {
                ausgewaehlterQuestIndex = index;
                aktuelleSeite = Seite.AKTIVE_QUEST_DETAILS;
                baueAktiveQuestDetails();
            }));
        }

        // Back sits 10 pixels below the last entry, so with two active quests the entries are at
        // 60 and 85 and Back is at 60 + 2 * 25 + 10 = 120.
        addRenderableWidget(new GildenButton(x, startY + aktiveQuestNamen.size() * BUTTON_SPACING + 10, 120, BUTTON_HEIGHT,
                Component.literal("Back"), button -> {
            aktuelleSeite = Seite.HAUPTMENU;
            baueHauptmenu();
        }));
    }

    private void baueAktiveQuestDetails() {
        clearWidgets();

        // If the index does not point at an entry, for example -1 when init() runs before any
        // pick, the page falls back to the active-quest list and sets aktuelleSeite there too, so
        // render stays in step.
        if (ausgewaehlterQuestIndex < 0 || ausgewaehlterQuestIndex >= aktiveQuestNamen.size()) {
            aktuelleSeite = Seite.AKTUELLE_QUEST;
            baueAktuelleQuestSeite();
            return;
        }

        int x = width - 135;
        int y = 105;

        // The turn-in button appears only for a finished quest; Back keeps its lower slot either
        // way, so an unfinished quest shows a gap above it.
        if (aktiveQuestFertig.get(ausgewaehlterQuestIndex)) {
            addRenderableWidget(new GildenButton(x, y, 120, BUTTON_HEIGHT, Component.literal("Turn In"), button -> {
                // Sends the list position rather than the name, so the server has to read the same
                // order that this list was built from.
                PacketDistributor.sendToServer(new QuestAbgabePayload(ausgewaehlterQuestIndex));
                onClose();
            }));
        }

        addRenderableWidget(new GildenButton(x, y + BUTTON_SPACING, 120, BUTTON_HEIGHT, Component.literal("Back"), button -> {
            aktuelleSeite = Seite.AKTUELLE_QUEST;
            baueAktuelleQuestSeite();
        }));
    }

    private void baueAbgabeSeite() {
        clearWidgets();
        int x = width - 135;
        int y = 105;

        // The count is taken from the constructor snapshot, the same one render uses for its text,
        // so the button and the message agree.
        int abgabebereit = anzahlAbgabebereiteQuests();

        if (abgabebereit > 0) {
            // -1 asks the server to turn in every finished quest
            addRenderableWidget(new GildenButton(x, y, 120, BUTTON_HEIGHT, Component.literal("Turn In All"), button -> {
                PacketDistributor.sendToServer(new QuestAbgabePayload(-1));
                onClose();
            }));
        }

        addRenderableWidget(new GildenButton(x, y + BUTTON_SPACING, 120, BUTTON_HEIGHT, Component.literal("Back"), button -> {
            aktuelleSeite = Seite.HAUPTMENU;
            baueHauptmenu();
        }));
    }

    /**
     * Shown once after a completed turn-in; it offers the quest list, small talk, or closing.
     */
    private void baueQuestAbgegebenSeite() {
        clearWidgets();
        int x = width - 115;
        int y = 105;

        addRenderableWidget(new GildenButton(x, y, BUTTON_WIDTH, BUTTON_HEIGHT, Component.literal("Quests"), button -> {
            aktuelleSeite = Seite.QUESTS;
            baueQuestSeite();
        }));

        addRenderableWidget(new GildenButton(x, y + BUTTON_SPACING, BUTTON_WIDTH, BUTTON_HEIGHT, Component.literal("Talk"), button -> {
            aktuelleSeite = Seite.SPRECHEN;
            baueSprechenSeite();
        }));

        addRenderableWidget(new GildenButton(x, y + BUTTON_SPACING * 2, BUTTON_WIDTH, BUTTON_HEIGHT,
                Component.literal("End Conversation"), button -> onClose()));
    }

    /**
     * Small-talk page; clearing happens here because baueZurueckButton only adds widgets.
     */
    private void baueSprechenSeite() {
        clearWidgets();
        baueZurueckButton();
    }

    /**
     * Adds "Tell Me More", which leads to the main menu, and "End Conversation" at y = 125 and
     * 150. It never clears, so callers must clear widgets first.
     */
    private void baueZurueckButton() {
        int x = width - 115;
        int y = 125;

        addRenderableWidget(new GildenButton(x, y, BUTTON_WIDTH, BUTTON_HEIGHT, Component.literal("Tell Me More"), button -> {
            aktuelleSeite = Seite.HAUPTMENU;
            baueHauptmenu();
        }));

        addRenderableWidget(new GildenButton(x, y + BUTTON_SPACING, BUTTON_WIDTH, BUTTON_HEIGHT,
                Component.literal("End Conversation"), button -> onClose()));
    }

    /**
     * Left empty so that no blur is drawn and the world stays visible behind the dialog box.
     */
    @Override
    protected void renderBlurredBackground(float partialTick) {
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the game running while the dialog is open, including in
        // single-player.
        return false;
    }

    /**
     * Draws the speech box in translucent black, with alpha 0xCC in the ARGB colour, then a yellow
     * speaker label and the wrapped white text. The wrap width is the box width minus padding on
     * both sides; for a 400 by 240 screen the box spans x 25 to 300 and y 180 to 235, and the text
     * wraps at 300 - 25 - 20 = 255 pixels.
     */
    private void zeichneDialog(GuiGraphics guiGraphics, String text) {
        int left = DIALOG_LEFT;
        int right = width - 100;
        int top = height - DIALOG_TOP_OFFSET;
        int bottom = height - DIALOG_BOTTOM_OFFSET;
        guiGraphics.fill(left, top, right, bottom, 0xCC000000);
        guiGraphics.drawString(font, "Anna:", left + DIALOG_TEXT_LEFT_PADDING, top + DIALOG_TITLE_TOP_PADDING, 0xFFFF55);
        guiGraphics.drawWordWrap(font, Component.literal(text),
                left + DIALOG_TEXT_LEFT_PADDING, top + DIALOG_TEXT_TOP_PADDING, right - left - DIALOG_TEXT_LEFT_PADDING * 2, 0xFFFFFF);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Exactly one of these independent checks matches the current page, so one dialog is drawn
        // per frame. It is drawn before super.render, which puts the buttons on top of the box.
        if (aktuelleSeite == Seite.REGISTRIERUNG_START) {
            zeichneDialog(guiGraphics, "Welcome to the " + gildenName + ". Wait I haven't seen you here before. Are you already registered?");
        }

        if (aktuelleSeite == Seite.REGISTRIERUNG_ZEIGEN) {
            zeichneDialog(guiGraphics, "I can see that you are not registered. Why did you lie to me?");
        }

        if (aktuelleSeite == Seite.REGISTRIERUNG_FRAGE) {
            zeichneDialog(guiGraphics, "Would you like to register with our guild?");
        }

        if (aktuelleSeite == Seite.REGISTRIERUNG_QUEST) {
            zeichneDialog(guiGraphics, "Would you like to start with a quest right away?");
        }

        if (aktuelleSeite == Seite.HAUPTMENU) {
            zeichneDialog(guiGraphics, "Welcome to the " + gildenName + ". How can I help you?");
        }

        if (aktuelleSeite == Seite.QUESTS) {
            if (questZettel.isEmpty()) {
                zeichneDialog(guiGraphics, "You do not have a quest paper with you. Take one from the quest board first.");
            } else {
                zeichneDialog(guiGraphics, "Which quest paper would you like to register?");
            }
        }

        // If QuestManager does not know the selected name, nothing is drawn and only the buttons
        // appear.
        if (aktuelleSeite == Seite.QUEST_DETAILS) {
            Quest q = QuestManager.getQuest(ausgewaehlteQuest);
            if (q != null) {
                zeichneDialog(guiGraphics,
                        "Quest: " + QuestManager.getDisplayName(q.getName()) + ". " + q.getBeschreibung() + " Reward: " + q.getBelohnung() + " guild points.");
            }
        }

        if (aktuelleSeite == Seite.QUEST_RANG_ZU_NIEDRIG) {
            zeichneDialog(guiGraphics, "Your rank is to low you can't have the Quest now. Should i take the Quest back for you?");
        }

        if (aktuelleSeite == Seite.QUEST_WECHSEL_BESTAETIGUNG) {
            zeichneDialog(guiGraphics,
                    "You already have the quest " + QuestManager.getDisplayName(quest) + ". Do you really want to replace it with " + QuestManager.getDisplayName(ausgewaehlteQuest) + "?");
        }

        if (aktuelleSeite == Seite.AKTUELLE_QUEST) {
            // Collect quests are ready only when both the picked count and the inventory count
            // reach benoetigt. Example: 10/10 picked but 7/10 in inventory still shows the
            // progress text. This check runs before the "Keine" check.
            if (questTyp.equals("SAMMELN")) {
                if (fortschritt >= benoetigt && itemFortschritt >= benoetigt) {
                    zeichneDialog(guiGraphics,
                            "Your sunflower quest is ready to turn in. You picked " + fortschritt + "/" + benoetigt + " and have " + itemFortschritt + "/" + benoetigt + " sunflowers.");
                } else {
                    zeichneDialog(guiGraphics,
                            "Your active quest: " + QuestManager.getDisplayName(quest) + ". Picked: " + fortschritt + "/" + benoetigt + ". In inventory: " + itemFortschritt + "/" + benoetigt + ".");
                }
            } else if (quest.equals("Keine")) {
                zeichneDialog(guiGraphics, "You currently have no active quest. Register a quest first.");
            } else if (fortschritt >= benoetigt) {
                zeichneDialog(guiGraphics, "Your active quest: " + QuestManager.getDisplayName(quest) + " is ready to turn in.");
            } else {
                zeichneDialog(guiGraphics,
                        "Your active quest: " + QuestManager.getDisplayName(quest) + ". Progress: " + fortschritt + "/" + benoetigt + ". Reward: " + belohnung + " points.");
            }
        }

        if (aktuelleSeite == Seite.AKTIVE_QUEST_DETAILS) {
            // Same range check as in the builder, because render can run before a valid index has
            // been chosen.
            if (ausgewaehlterQuestIndex >= 0 && ausgewaehlterQuestIndex < aktiveQuestNamen.size()) {
                String questName = aktiveQuestNamen.get(ausgewaehlterQuestIndex);
                Quest q = QuestManager.getQuest(questName);

                if (q != null) {
                    // Progress comes from the parallel list at the same index, while the target
                    // and reward come from QuestManager's quest data.
                    int progress = aktiveQuestFortschritte.get(ausgewaehlterQuestIndex);
                    zeichneDialog(guiGraphics,
                            QuestManager.getDisplayName(questName) + ". Progress: " + progress + "/" + q.getBenoetigt() + ". Reward: " + q.getBelohnung() + " guild points.");
                }
            }
        }

        if (aktuelleSeite == Seite.ABGABE) {
            int abgabebereit = anzahlAbgabebereiteQuests();
            if (abgabebereit == 0) {
                zeichneDialog(guiGraphics, "You currently have no quests ready to turn in.");
            } else {
                // Adds a plural "s" for every count except 1, so 1 gives "1 quest" and 3 gives "3
                // quests".
                zeichneDialog(guiGraphics, "You have " + abgabebereit + " quest" + (abgabebereit == 1 ? "" : "s") + " ready to turn in.");
            }
        }

        if (aktuelleSeite == Seite.QUEST_ABGEGEBEN) {
            String text = "Thank you for your help. Here is your reward. Can I do anything else for you?";

            // The rank-up hint is only text on the client; nothing is sent to the server here.
            if (kannRangAufsteigen()) {
                text += " By the way, I think you are ready for a rank up.";
            }

            zeichneDialog(guiGraphics, text);
        }

        if (aktuelleSeite == Seite.SPRECHEN) {
            // Only players at rank "F" get the rank ladder explained; every other rank gets the
            // plain question.
            if (rang.equals("F")) {
                zeichneDialog(guiGraphics, "What would you like to know? You are currently F rank. The rank system is: F -> E -> D -> C -> B -> A -> S");
            } else {
                zeichneDialog(guiGraphics, "What would you like to know?");
            }
        }

        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Counts the true entries in aktiveQuestFertig; an empty list gives 0, which hides "Turn In
     * All" and selects the no-quests message.
     */
    private int anzahlAbgabebereiteQuests() {
        int n = 0;

        for (boolean fertig : aktiveQuestFertig) {
            if (fertig) {
                n++;
            }
        }

        return n;
    }

    /**
     * Point thresholds per current rank: F needs 100, E 250, D 500, C 1000, B 2500, A 5000.
     * Example: rank E with 300 points returns true, and rank D with 300 returns false. Rank S and
     * unknown ranks have no threshold, so they always return false.
     */
    private boolean kannRangAufsteigen() {
        if (rang.equals("F") && punkte >= 100) {
            return true;
        }
        if (rang.equals("E") && punkte >= 250) {
            return true;
        }
        if (rang.equals("D") && punkte >= 500) {
            return true;
        }
        if (rang.equals("C") && punkte >= 1000) {
            return true;
        }
        if (rang.equals("B") && punkte >= 2500) {
            return true;
        }
        if (rang.equals("A") && punkte >= 5000) {
            return true;
        }

        return false;
    }
}
