// Stand-in for the host (Minecraft's client), not served here: the console's one client, with its
// open screen, its player and a window scaled to 427x240 gui pixels.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import host.Output;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Screen screen;
    /** The acting player; the host sets it. */
    public Player player;
    public final Font font = new Font();
    private final Window window = new Window(427, 240);
    private final ClientPacketListener connection = new ClientPacketListener();
    private final SkinManager skinManager = new SkinManager();

    private Minecraft() {}

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void setScreen(Screen screen) {
        Screen old = this.screen;
        if (old != null) {
            old.removed();
        }
        this.screen = screen;
        if (screen != null) {
            screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
            Output.line("[screen] " + screen.getTitle().getString());
        } else if (old != null) {
            Output.line("[screen] closed");
        }
    }

    public Window getWindow() {
        return window;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    public SkinManager getSkinManager() {
        return skinManager;
    }
}
