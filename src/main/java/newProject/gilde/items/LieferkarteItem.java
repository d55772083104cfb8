/*
 * Delivery map item. Right-clicking on the server hands the stack to `LieferkarteScreenOeffner`.
 * The tooltip always shows a title line, then the start guild and the destination with its target
 * coordinates, each only when stored in the stack's custom data.
 */
package newProject.gilde.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

import newProject.gilde.gui.LieferkarteScreenOeffner;

public class LieferkarteItem extends Item {

    public LieferkarteItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // The screen opener runs only on the logical server with a `ServerPlayer`. The client side
        // still returns success for the same stack.
        if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
            LieferkarteScreenOeffner.oeffne(serverPlayer, stack);
        }

        return InteractionResultHolder.success(stack);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // An absent custom-data component becomes an empty tag, so every lookup below falls back
        // to "" or 0.
        CustomData daten = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = daten.copyTag();

        tooltip.add(Component.literal("Delivery Map").withStyle(ChatFormatting.GOLD));
        String startGilde = tag.getString("StartGilde");
        String zielGilde = tag.getString("ZielGilde");

        // Start and destination are checked separately, so either line can appear without the
        // other.
        if (!startGilde.isEmpty()) {
            tooltip.add(Component.literal("From: " + startGilde).withStyle(ChatFormatting.GRAY));
        }

        if (!zielGilde.isEmpty()) {
            tooltip.add(Component.literal("To: " + zielGilde).withStyle(ChatFormatting.GREEN));
            // The coordinates appear only together with a destination. Missing `ZielX` or `ZielZ`
            // values show as 0.
            tooltip.add(Component.literal("Target: X " + tag.getInt("ZielX") + ", Z " + tag.getInt("ZielZ")).withStyle(ChatFormatting.DARK_GREEN));
        }
    }
}
