/*
 * Client screen that draws a guild card as a centred 260×150 panel, built only from strings the
 * server sent. The rank string picks the rim colour, inner colour and material label through three
 * parallel switches. A rank outside E to S, such as "F", falls to the wood-style defaults in all
 * three. render paints the nested panels and fixed text rows, then the owner's face from the skin
 * that renderPlayerFace resolves. The blurred background is suppressed, and the game keeps running
 * while the card is open.
 */
package newProject.gilde.gui;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GildenkarteScreen extends Screen {

    private final String titel;
    private final String spielerName;
    private final UUID besitzerUUID;
    private final String rang;
    private final String reputation;
    private final String party;
    private final String gilde;

    public GildenkarteScreen(
            String titel,
            String spielerName,
            String besitzerUUID,
            String rang,
            String reputation,
            String party,
            String gilde) {

        super(Component.literal("Guild Card"));
        this.titel = titel;
        this.spielerName = spielerName;
        // UUID.fromString throws IllegalArgumentException on a malformed string, so a bad UUID
        // stops construction before the screen exists.
        this.besitzerUUID = UUID.fromString(besitzerUUID);
        this.rang = rang;
        this.reputation = reputation;
        this.party = party;
        this.gilde = gilde;
    }

    /**
     * Colours are ARGB with a full alpha byte; any rank not listed, including "F", gets the
     * default.
     */
    private int getRahmenFarbe() {
        return switch (rang) {
            case "E" -> 0xFFC46A2B;
            case "D" -> 0xFFC8C8C8;
            case "C" -> 0xFF9A5A2E;
            case "B" -> 0xFFD8D8E8;
            case "A" -> 0xFFFFD85A;
            case "S" -> 0xFF55E6FF;
            default  -> 0xFF7A4A24;
        };
    }

    private int getInnenFarbe() {
        return switch (rang) {
            case "E" -> 0xFF5C2D1A;
            case "D" -> 0xFF4A4A4A;
            case "C" -> 0xFF3D2417;
            case "B" -> 0xFF343848;
            case "A" -> 0xFF4A3514;
            case "S" -> 0xFF123A45;
            default  -> 0xFF3A2412;
        };
    }

    private String getMaterialName() {
        return switch (rang) {
            case "E" -> "Copper Plate";
            case "D" -> "Iron Plate";
            case "C" -> "Bronze Plate";
            case "B" -> "Silver Plate";
            case "A" -> "Gold Plate";
            case "S" -> "Diamond Plate";
            default  -> "Wood Plate";
        };
    }

    @Override
    protected void renderBlurredBackground(float partialTick) {
        // Overwrite the method as an empty body for an invisible background
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {

        int kartenBreite = 260;
        int kartenHoehe  = 150;
        // Integer centring; on a screen 427 wide, x = (427 - 260) / 2 = 83.
        int x = (this.width  - kartenBreite) / 2;
        int y = (this.height - kartenHoehe)  / 2;

        // --- Background / rim/ Inside
        guiGraphics.fill(x, y, x + kartenBreite, y + kartenHoehe, 0xFF1A120C);
        // Each fill paints over the one before, leaving a 4-pixel dark border, then a 4-pixel
        // rank-coloured rim, then the inner panel; changing the order would hide the rim.
        guiGraphics.fill(x + 4, y + 4, x + kartenBreite - 4, y + kartenHoehe - 4, getRahmenFarbe());
        guiGraphics.fill(x + 8, y + 8, x + kartenBreite - 8, y + kartenHoehe - 8, getInnenFarbe());

        guiGraphics.drawString(this.font, "Guild Card", x + 16, y + 16, 0xFFFFD37A, false);
        guiGraphics.drawString(this.font, getMaterialName(), x + 16, y + 28, 0xFFE8D8B0, false);
        // Rows are 16 pixels apart from y+48 to y+128, so the last row still sits inside the
        // card's 8-pixel inset.
        guiGraphics.drawString(this.font, "Title: " + titel, x + 16, y + 48, 0xFFFFFFFF, false);
        guiGraphics.drawString(this.font, "Name: " + spielerName, x + 16, y + 64, 0xFFFFFFFF, false);
        guiGraphics.drawString(this.font, "Rank: " + rang, x + 16, y + 80, 0xFFFFFFFF, false);
        guiGraphics.drawString(this.font, "Reputation: " + reputation, x + 16, y + 96, 0xFFFFFFFF, false);
        guiGraphics.drawString(this.font, "Party: " + party, x + 16, y + 112, 0xFFFFFFFF, false);
        guiGraphics.drawString(this.font, "Guild: " + gilde, x + 16, y + 128, 0xFFFFFFFF, false);

        // The 32-pixel face starts 56 pixels from the right edge, so it ends 24 pixels short of
        // it, inside the rim.
        renderPlayerFace(guiGraphics, x + kartenBreite - 56, y + 18);

        // super.render draws any added widgets after the card, so they would appear on top of it.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    private void renderPlayerFace(GuiGraphics guiGraphics, int x, int y) {
        Minecraft minecraft = Minecraft.getInstance();
        ClientPacketListener connection = minecraft.getConnection();
        // getPlayerInfo covers only players in the current connection's list; an owner who isn't
        // listed, or a missing connection, takes the fallback branch.
        PlayerInfo playerInfo = connection != null ? connection.getPlayerInfo(besitzerUUID) : null;
        ResourceLocation skin;

        if (playerInfo != null) {
            skin = playerInfo.getSkin().texture();
        } else {
            GameProfile profile = new GameProfile(besitzerUUID, spielerName);
            PlayerSkin playerSkin = minecraft.getSkinManager().getInsecureSkin(profile);
            // If the skin manager returns nothing, the default skin chosen from the owner's UUID
            // is used, so a texture is always set.
            skin = playerSkin != null ? playerSkin.texture() : DefaultPlayerSkin.get(besitzerUUID).texture();
        }

        // Both blits scale an 8×8 region of a 64×64 skin to 32×32: first the face at (8,8), then
        // the overlay layer at (40,8) drawn over it.
        guiGraphics.blit(skin, x, y, 32, 32, 8.0F, 8.0F, 8, 8, 64, 64);
        guiGraphics.blit(skin, x, y, 32, 32, 40.0F, 8.0F, 8, 8, 64, 64);
    }

    @Override
    public boolean isPauseScreen() { return false; }
}
