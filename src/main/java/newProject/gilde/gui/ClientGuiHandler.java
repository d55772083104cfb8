/*
 * Opens the guild screen on the client by building a GildenScreen from values set in this method
 * and passing it to Minecraft's client instance.
 */
package newProject.gilde.gui;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

public class ClientGuiHandler {
    public static void openGildenScreen() {
        //Platzhalterdaten:
        boolean memberhasGilde = false;
        boolean memberofGilde = false;
        boolean guildexist = false;
        String guildename = "S";
        int guildemoney = 50000;
        String quest = "Hasenjagd";
        int winrule = 3;
        int decayrule = 4;
        int memberrule = 5;
        int warrule = 2;
        String rank = "Kill";
        // An immutable empty list, so the screen gets no members, and any attempt to add to it
        // throws.
        List<ServerPlayer> members = List.of();

        // setScreen replaces the screen currently shown.
        Minecraft.getInstance().setScreen(new GildenScreen(memberhasGilde, memberofGilde, guildexist, guildename, guildemoney, quest, winrule, decayrule, memberrule, warrule, rank, members));
    }
}
