// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/** 36 slots; add merges into matching stacks, then fills empty slots. */
public class Inventory {
    public static final int SIZE = 36;

    private final List<ItemStack> items = new ArrayList<>();
    public int selected;

    public Inventory() {
        for (int i = 0; i < SIZE; i++) {
            items.add(ItemStack.EMPTY);
        }
    }

    /**
     * Gives 36 in this stub; Minecraft's inventory counts 41, the four armour slots and the
     * offhand included.
     */
    public int getContainerSize() {
        return SIZE;
    }

    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
    }

    public ItemStack getSelected() {
        return items.get(selected);
    }

    /**
     * Does nothing in this stub, while Minecraft's version increments the inventory's change
     * counter.
     */
    public void setChanged() {
    }

    public int countItem(Item item) {
        int count = 0;
        for (ItemStack stack : items) {
            if (stack.getItem() == item) {
                count += stack.getCount();
            }
        }
        return count;
    }

    /** Takes as much of the stack as fits; true when all of it was taken. */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }
        for (ItemStack present : items) {
            if (!present.isEmpty() && ItemStack.isSameItemSameComponents(present, stack)) {
                int moved = Math.min(stack.getCount(), present.getMaxStackSize() - present.getCount());
                if (moved > 0) {
                    present.grow(moved);
                    stack.shrink(moved);
                }
            }
            if (stack.isEmpty()) {
                return true;
            }
        }
        for (int i = 0; i < SIZE && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, stack.split(stack.getMaxStackSize()));
            }
        }
        return stack.isEmpty();
    }

    /** The non-empty slots: slot, item id, count and the stack's custom data. */
    public ListTag save(ListTag slots) {
        for (int i = 0; i < SIZE; i++) {
            ItemStack stack = items.get(i);
            if (!stack.isEmpty()) {
                CompoundTag slot = new CompoundTag();
                slot.putInt("Slot", i);
                slot.putString("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
                slot.putInt("count", stack.getCount());
                CustomData data = stack.get(DataComponents.CUSTOM_DATA);
                if (data != null) {
                    slot.put("custom_data", data.copyTag());
                }
                slots.add(slot);
            }
        }
        return slots;
    }

    /** Puts back the slots that save wrote. */
    public void load(ListTag slots) {
        for (int i = 0; i < slots.size(); i++) {
            CompoundTag slot = slots.getCompound(i);
            ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(slot.getString("id"))), slot.getInt("count"));
            if (slot.contains("custom_data", Tag.TAG_COMPOUND)) {
                stack.set(DataComponents.CUSTOM_DATA, CustomData.of(slot.getCompound("custom_data")));
            }
            items.set(slot.getInt("Slot"), stack);
        }
    }
}
