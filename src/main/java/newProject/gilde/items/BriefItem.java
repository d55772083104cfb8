/*
 * Adds tooltip lines to a letter item from the stack's custom data, showing its destination guild
 * and coordinates when a destination is stored, followed by two fixed lines.
 */
package newProject.gilde.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;

public class BriefItem extends Item {

    public BriefItem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // A stack with no custom data falls back to the empty component, so `tag` is always
        // non-null. `copyTag` gives a copy, so reading it leaves the stack unchanged.
        CustomData daten = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = daten.copyTag();

        // A missing key reads as an empty string, so a letter with no destination shows only the
        // two fixed lines. Missing coordinates read as 0.
        String zielGilde = tag.getString("ZielGilde");

        if (!zielGilde.isEmpty()) {
            tooltip.add(Component.literal("Destination: " + zielGilde).withStyle(ChatFormatting.GOLD));
            tooltip.add(Component.literal("Coords: X " + tag.getInt("ZielX") + ", Z " + tag.getInt("ZielZ")).withStyle(ChatFormatting.GRAY));
        }

        tooltip.add(Component.literal("Sealed Letter").withStyle(ChatFormatting.DARK_PURPLE));
        tooltip.add(Component.literal("Don't open it").withStyle(ChatFormatting.DARK_PURPLE));
    }
}
