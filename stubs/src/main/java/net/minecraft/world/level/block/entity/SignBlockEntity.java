// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
    private SignText frontText = new SignText();
    private SignText backText = new SignText();

    public SignBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    public SignText getText(boolean front) {
        return front ? frontText : backText;
    }

    public boolean setText(SignText text, boolean front) {
        if (front) {
            frontText = text;
        } else {
            backText = text;
        }
        setChanged();
        // Always true here, while Minecraft returns false when the text is unchanged and also
        // sends a block update.
        return true;
    }

    public void loadCustomOnly(CompoundTag tag, HolderLookup.Provider registries) {
        if (tag.contains("front_text")) {
            frontText = SignText.load(tag.getCompound("front_text"));
        }
        if (tag.contains("back_text")) {
            backText = SignText.load(tag.getCompound("back_text"));
        }
    }
}
