/*
 * Item whose stacks carry a quest name in custom data under the key "QuestName". erstellen writes
 * the name, getQuestName reads it back, and appendHoverText shows its English display name through
 * QuestManager.
 */
package newProject.gilde.quests;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;

public class QuestZettelItem extends Item
{

    public QuestZettelItem(Properties properties)
    {
        super(properties);
    }

    /**
     * Takes the item to instantiate as a parameter, so any Item, not only this class, can be
     * tagged. The stack has a count of one.
     */
    public static ItemStack erstellen(Item item, String questName)
    {
        ItemStack stack = new ItemStack(item);
        CompoundTag tag = new CompoundTag();
        tag.putString("QuestName", questName);
        stack.set(DataComponents.CUSTOM_DATA,
            CustomData.of(tag));
        return stack;
    }

    public static String getQuestName(ItemStack stack)
    {
        // A stack without custom data falls back to an empty component, so the lookup returns an
        // empty string instead of failing.
        CustomData daten = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        return daten.copyTag().getString("QuestName");
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag)
    {
        String questName = getQuestName(stack);
        // Untagged stacks get no quest line, and the superclass's tooltip lines are appended after
        // the gold quest line.
        if (!questName.isEmpty())
        {
            tooltip.add(Component.literal("Quest: " + QuestManager.getDisplayName(questName)).withStyle(ChatFormatting.GOLD));
        }
        super.appendHoverText(stack, context, tooltip, flag);
    }
}
