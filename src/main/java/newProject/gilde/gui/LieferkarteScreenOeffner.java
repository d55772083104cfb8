/*
 * Server side: reads the delivery route stored in a map item's custom data and sends it to the
 * given player as an OpenLieferkarteScreenPayload with both guild names and the start and target
 * X/Z.
 */
package newProject.gilde.gui;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.network.PacketDistributor;

import newProject.gilde.network.OpenLieferkarteScreenPayload;

public class LieferkarteScreenOeffner {

    public static void oeffne(ServerPlayer player, ItemStack karte) {
        // An item without custom data falls back to CustomData.EMPTY, so every key reads as the
        // getter's default, zero for the coordinates.
        CustomData customData = karte.getOrDefault(
                DataComponents.CUSTOM_DATA,
                CustomData.EMPTY
        );

        CompoundTag tag = customData.copyTag();

        PacketDistributor.sendToPlayer(
                player,
                new OpenLieferkarteScreenPayload(
                        tag.getString("StartGilde"),
                        tag.getString("ZielGilde"),
                        tag.getInt("StartX"),
                        tag.getInt("StartZ"),
                        tag.getInt("ZielX"),
                        tag.getInt("ZielZ")
                )
        );
    }
}
