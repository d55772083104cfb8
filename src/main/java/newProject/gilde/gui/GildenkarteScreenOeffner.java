/*
 * Server-side helpers that keep a guild card item's display data in its custom-data component and
 * send it to the client. oeffne fills the tag only on first use, detected by a missing
 * BesitzerUUID, then sends the seven stored fields in an OpenGildenkarteScreenPayload. Later rank
 * changes therefore reach the card only through aktualisiereKarte. aktualisiereKarte rewrites
 * owner, name, title and rank each time and keeps any existing reputation and party. It sets the
 * guild from the nearest location while that field is absent or "None". Both work on a copied tag
 * and write it back with karte.set.
 */
package newProject.gilde.gui;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.network.PacketDistributor;

import newProject.gilde.gilden.GildenRegister;
import newProject.gilde.gilden.GildenStandort;
import newProject.gilde.network.OpenGildenkarteScreenPayload;
import newProject.gilde.quests.GildenDatenManager;
import newProject.gilde.spieler.SpielerDaten;

public class GildenkarteScreenOeffner {

    public static void oeffne(ServerPlayer player, ItemStack karte) {
        // copyTag yields a separate tag, so edits reach the item only through the later karte.set.
        CompoundTag tag = karte.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();

        // Owner fields are written once, so a card that already holds a UUID keeps its first
        // holder's data even when another player opens it.
        if (!tag.contains("BesitzerUUID")) {
            SpielerDaten daten = GildenDatenManager.get(player);

            tag.putUUID("BesitzerUUID", player.getUUID());
            tag.putString("SpielerName", player.getName().getString());
            tag.putString("Titel", getTitel(daten.getRang()));
            tag.putString("Rang", daten.getRang());
            tag.putString("Reputation", "Unrated");
            tag.putString("Party", "None");
            // On first open the guild is always "None"; only aktualisiereKarte looks up a real
            // location.
            tag.putString("Gilde", "None");

            karte.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        }

        PacketDistributor.sendToPlayer(player, new OpenGildenkarteScreenPayload(
            tag.getString("Titel"),
            tag.getString("SpielerName"),
            tag.getUUID("BesitzerUUID").toString(),
            tag.getString("Rang"),
            tag.getString("Reputation"),
            tag.getString("Party"),
            tag.getString("Gilde")
        ));
    }

    private static String findeLokaleGilde(ServerPlayer player) {
        GildenRegister register = GildenRegister.get(player.serverLevel());
        String dimension = player.serverLevel().dimension().location().toString();
        GildenStandort standort = register.findeNaechsteGilde(
            dimension,
            player.getBlockX(),
            player.getBlockZ(),
            100
        );
        // Returns "None" rather than a generic name, which lets the "None" check in
        // aktualisiereKarte retry the lookup on the next update when no guild was within 100
        // blocks.
        return standort == null ? "None" : standort.getName();
    }

    /**
     * Rank "F" and any other unlisted string map to "New Adventurer".
     */
    public static String getTitel(String rang) {
        return switch (rang) {
            case "E" -> "Rookie Adventurer";
            case "D" -> "Guild Regular";
            case "C" -> "Skilled Adventurer";
            case "B" -> "Veteran Adventurer";
            case "A" -> "Elite Adventurer";
            case "S" -> "Legendary Adventurer";
            default -> "New Adventurer";
        };
    }

    public static void aktualisiereKarte(ServerPlayer player, ItemStack karte) {
        SpielerDaten daten = GildenDatenManager.get(player);
        CompoundTag tag = karte.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();

        tag.putUUID("BesitzerUUID", player.getUUID());
        tag.putString("SpielerName", player.getName().getString());
        tag.putString("Titel", getTitel(daten.getRang()));
        tag.putString("Rang", daten.getRang());

        if (!tag.contains("Reputation")) tag.putString("Reputation", "Unrated");
        if (!tag.contains("Party")) tag.putString("Party", "None");
        // The guild is replaced only while missing or "None", so a card that once got a guild
        // keeps it after the player moves near another.
        if (!tag.contains("Gilde") || tag.getString("Gilde").equals("None")) {
            tag.putString("Gilde", findeLokaleGilde(player));
        }

        karte.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }
}
