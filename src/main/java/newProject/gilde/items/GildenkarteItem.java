/*
 * Guild ID card item. Right-clicking on the server hands the stack to `GildenkarteScreenOeffner`.
 * The tooltip reads the stack's custom data: a card without an owner key is shown as unbound,
 * while a bound card lists its guild, owner, title, and a plate material derived from the rank
 * letter.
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

import newProject.gilde.gui.GildenkarteScreenOeffner;

public class GildenkarteItem extends Item {

    public GildenkarteItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // The opener is only called on the logical server, and only for a `ServerPlayer`. Both
        // sides still return success, so the use counts as handled.
        if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
            GildenkarteScreenOeffner.oeffne(serverPlayer, stack);
        }

        return InteractionResultHolder.success(stack);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        CustomData daten = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = daten.copyTag();

        // The mere presence of this key marks the card as bound; its value is not read here.
        if (!tag.contains("BesitzerUUID")) {
            tooltip.add(Component.literal("Unbound Guild Card").withStyle(ChatFormatting.GRAY));
            tooltip.add(Component.literal("Right-click to register this card.").withStyle(ChatFormatting.DARK_GRAY));
            return;
        }

        String rang = tag.getString("Rang");

        tooltip.add(Component.literal("Official Adventurer's Guild ID").withStyle(ChatFormatting.GOLD));

        String gilde = tag.getString("Gilde");
        // Both an empty string and the literal "None" hide the guild line.
        if (!gilde.isEmpty() && !gilde.equals("None")) {
            tooltip.add(Component.literal("Guild: " + gilde).withStyle(ChatFormatting.GOLD));
        }

        tooltip.add(Component.literal("Owner: " + tag.getString("SpielerName")).withStyle(ChatFormatting.BLUE));
        tooltip.add(Component.literal("Title: " + tag.getString("Titel")).withStyle(ChatFormatting.DARK_PURPLE));
        tooltip.add(Component.literal(getMaterialName(rang)).withStyle(ChatFormatting.GRAY));
    }

    /**
     * The rank letters S to E each map to a plate. Any other value, including the empty string
     * from a missing "Rang" key, gives "Wood Plate". For example, "B" gives "Silver Plate".
     */
    private String getMaterialName(String rang) {
        return switch (rang) {
            case "S" -> "Diamond Plate";
            case "A" -> "Gold Plate";
            case "B" -> "Silver Plate";
            case "C" -> "Bronze Plate";
            case "D" -> "Iron Plate";
            case "E" -> "Copper Plate";
            default -> "Wood Plate";
        };
    }
}
