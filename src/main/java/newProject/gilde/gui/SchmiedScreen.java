/*
 * Runs a blacksmith shop conversation through three pages: a main menu, a list of offers, and a
 * purchase confirmation. `aktuelleSeite` selects the dialog text in `render`, while each `baue…`
 * method clears and rebuilds the buttons for one page. For that reason, every button that changes
 * the page sets the field and calls the matching builder together, and the two must stay in step.
 * Picking an offer stores its name, id and price in fields that the confirmation page and its
 * "Yes" button read, and "Yes" sends the id to the server. The coin count is fixed at construction
 * and is only displayed and compared against the price.
 */
package newProject.gilde.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.network.PacketDistributor;

import newProject.gilde.network.SchmiedKaufPayload;

public class SchmiedScreen extends Screen {

    private final String gildenName;
    private final String rang;
    private final int coins;

    /**
     * Current page; `render` uses it only to choose the dialog text, while the visible buttons
     * come from whichever builder ran last.
     */
    private enum Seite { HAUPTMENU, ANGEBOT, KAUFEN }
    private Seite aktuelleSeite = Seite.HAUPTMENU;

    /**
     * Set to 1 by "No" on the confirmation page and to 0 by "Offer" on the main menu. It switches
     * the greeting text on the offer page.
     */
    private int nichtkauf;
    /**
     * `angebot`, `angebotId` and `kosten` are set together by an offer button before the `KAUFEN`
     * page is entered, and they keep their last values afterwards.
     */
    private String angebot;
    private String angebotId;
    private int kosten;

    public SchmiedScreen(String gildenName, String rang, int coins) {
        super(Component.literal("Blacksmith"));

        this.gildenName = gildenName;
        this.rang = rang;
        this.coins = coins;
    }

    @Override
    protected void init() {
        super.init();
        // A resize returns to the main menu, so the dialog text matches the rebuilt buttons.
        aktuelleSeite = Seite.HAUPTMENU;
        baueHauptmenu();
    }

    /**
     * Main menu: two buttons in a column 170 px left of the right edge, at y 110 and 135.
     */
    private void baueHauptmenu() {
        this.clearWidgets();

        int rightX = this.width - 170;
        int startY = 60;

        addRenderableWidget(new GildenButton(
                rightX,
                startY + 50,
                120,
                20,
                Component.literal("Offer"),
                b -> {
                    // Reset so that arriving from the main menu shows the normal offer greeting,
                    // not the "something else" text.
                    nichtkauf = 0;
                    aktuelleSeite = Seite.ANGEBOT;
                    baueAngebot();
                }
        ));

        addRenderableWidget(new GildenButton(
                rightX,
                startY + 75,
                120,
                20,
                Component.literal("End Conversation"),
                b -> onClose()
        ));
    }

    private void baueAngebot() {
        this.clearWidgets();

        int rightX = this.width - 170;
        int startY = 60;

        addRenderableWidget(new GildenButton(
                rightX,
                startY,
                120,
                20,
                Component.literal("Iron Sword"),
                b -> {
                    // The display name and price are only shown on screen. The id is the only
                    // value that later goes into the purchase payload.
                    angebot = "Iron Sword";
                    angebotId = "iron_sword";
                    kosten = 20;
                    aktuelleSeite = Seite.KAUFEN;
                    baueKaufen();
                }
        ));

        addRenderableWidget(new GildenButton(
                rightX,
                startY + 25,
                120,
                20,
                Component.literal("Iron Helmet"),
                b -> {
                    angebot = "Iron Helmet";
                    angebotId = "iron_helmet";
                    kosten = 30;
                    aktuelleSeite = Seite.KAUFEN;
                    baueKaufen();
                }
        ));

        addRenderableWidget(new GildenButton(
                rightX,
                startY + 50,
                120,
                20,
                Component.literal("Iron Chestplate"),
                b -> {
                    angebot = "Iron Chestplate";
                    angebotId = "iron_chestplate";
                    kosten = 50;
                    aktuelleSeite = Seite.KAUFEN;
                    baueKaufen();
                }
        ));

        addRenderableWidget(new GildenButton(
                rightX,
                startY + 75,
                120,
                20,
                Component.literal("Iron Leggings"),
                b -> {
                    angebot = "Iron Leggings";
                    angebotId = "iron_leggings";
                    kosten = 40;
                    aktuelleSeite = Seite.KAUFEN;
                    baueKaufen();
                }
        ));

        addRenderableWidget(new GildenButton(
                rightX,
                startY + 100,
                120,
                20,
                Component.literal("Iron Boots"),
                b -> {
                    angebot = "Iron Boots";
                    angebotId = "iron_boots";
                    kosten = 20;
                    aktuelleSeite = Seite.KAUFEN;
                    baueKaufen();
                }
        ));

        // Returns to the main menu, which rebuilds its own buttons and text.
        addRenderableWidget(new GildenButton(
                rightX,
                startY + 125,
                120,
                20,
                Component.literal("Tell Me More"),
                b -> {
                    aktuelleSeite = Seite.HAUPTMENU;
                    baueHauptmenu();
                }
        ));
    }

    /**
     * The confirmation page stacks its buttons from y 110, below where the offer list starts.
     */
    private void baueKaufen() {
        this.clearWidgets();

        int rightX = this.width - 170;
        int startY = 110;

        addRenderableWidget(new GildenButton(
                rightX,
                startY,
                120,
                20,
                Component.literal("Yes"),
                b -> {
                    // Only the item id is carried in the payload. The price shown on this screen
                    // is not part of it.
                    PacketDistributor.sendToServer(new SchmiedKaufPayload(angebotId));
                    onClose();
                }
        ));

        addRenderableWidget(new GildenButton(
                rightX,
                startY + 25,
                120,
                20,
                Component.literal("No"),
                b -> {
                    // Goes back to the offer list with the "Do you want something else?" text
                    // instead of the opening line.
                    nichtkauf = 1;
                    aktuelleSeite = Seite.ANGEBOT;
                    baueAngebot();
                }
        ));

        addRenderableWidget(new GildenButton(
                rightX,
                startY + 50,
                120,
                20,
                Component.literal("Tell Me More"),
                b -> {
                    aktuelleSeite = Seite.HAUPTMENU;
                    baueHauptmenu();
                }
        ));
    }

    /**
     * Unlike the page builders, this does not clear the widgets first, so its two buttons are
     * added to whatever is already shown.
     */
    private void baueZurueckButton() {
        int rightX = this.width - 170;
        int startY = 110;

        addRenderableWidget(new GildenButton(
                rightX,
                startY,
                120,
                20,
                Component.literal("Tell Me More"),
                b -> {
                    aktuelleSeite = Seite.HAUPTMENU;
                    baueHauptmenu();
                }
        ));

        addRenderableWidget(new GildenButton(
                rightX,
                startY + 25,
                120,
                20,
                Component.literal("End Conversation"),
                b -> onClose()
        ));
    }

    // Disables the default background blur.
    protected void renderBlurredBackground(float partialTick) {

    }

    /**
     * Draws a 55 px tall box above the bottom edge with a speaker label and the wrapped text. The
     * wrap width is the box width minus 10 px padding on each side.
     */
    private void zeichneDialog(GuiGraphics guiGraphics, String text) {
        int dialogLeft = 25;
        int dialogRight = this.width - 100;
        int dialogTop = this.height - 60;
        int dialogBottom = this.height - 5;

        guiGraphics.fill(dialogLeft, dialogTop, dialogRight, dialogBottom, 0xCC000000);
        guiGraphics.drawString(this.font, "Blacksmith:", dialogLeft + 10, dialogTop + 10, 0xFFFF55);
        guiGraphics.drawWordWrap(
                this.font,
                Component.literal(text),
                dialogLeft + 10,
                dialogTop + 28,
                dialogRight - dialogLeft - 20,
                0xFFFFFF
        );
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The coin count is drawn on every page. It keeps the value passed to the constructor for
        // the life of the screen.
        guiGraphics.drawString(this.font, "Guild Coins: " + coins, 25, 25, 0xFFD700);

        if (aktuelleSeite == Seite.HAUPTMENU) {
            zeichneDialog(guiGraphics, "I am the Blacksmith from the " + gildenName + " . What brings you to me, adventurer?");
        }

        if (aktuelleSeite == Seite.ANGEBOT) {
            if (nichtkauf == 1) {
                zeichneDialog(guiGraphics, "Do you want something else?");
            } else {
                zeichneDialog(guiGraphics, "So you're interested in the gear I'm selling. What do you want?");
            }
        }

        if (aktuelleSeite == Seite.KAUFEN) {
            // Equal coins count as enough. For example, with 25 coins the Iron Chestplate at 50
            // gets the refusal text, while the Iron Sword at 20 shows its price.
            if (coins < kosten) {
                zeichneDialog(guiGraphics, "You don't have enough Copper coins for the " + angebot + ", come back if you have more coins.");
            } else {
                zeichneDialog(guiGraphics, "So you want to buy a " + angebot + " ? It costs " + kosten + " Copper coins.");
            }
        }

        // Called last, so the buttons are drawn over the dialog box.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
