/* Stand-in for Minecraft's StructureTemplate: a size and a list of blocks read from a template's NBT. */
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class StructureTemplate {
    private final Vec3i size;
    private final List<StructureBlockInfo> blocks;

    private StructureTemplate(Vec3i size, List<StructureBlockInfo> blocks) {
        this.size = size;
        this.blocks = blocks;
    }

    @SuppressWarnings("unchecked")
    static StructureTemplate load(CompoundTag tag) {
        List<Object> size = (List<Object>) tag.get("size");
        List<BlockState> palette = new ArrayList<>();
        for (Object entry : (List<Object>) tag.get("palette")) {
            // Only the block name is read, so each block takes its default state whatever its
            // Properties tag holds, and the template's entities are not loaded.
            Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse((String) ((CompoundTag) entry).get("Name")));
            palette.add((block == null ? Blocks.AIR : block).defaultBlockState());
        }
        List<StructureBlockInfo> blocks = new ArrayList<>();
        for (Object entry : (List<Object>) tag.get("blocks")) {
            CompoundTag info = (CompoundTag) entry;
            List<Object> pos = (List<Object>) info.get("pos");
            blocks.add(new StructureBlockInfo(new BlockPos((Integer) pos.get(0), (Integer) pos.get(1), (Integer) pos.get(2)),
                    palette.get((Integer) info.get("state")), (CompoundTag) info.get("nbt")));
        }
        return new StructureTemplate(new Vec3i((Integer) size.get(0), (Integer) size.get(1), (Integer) size.get(2)), blocks);
    }

    public Vec3i getSize() {
        return size;
    }

    public List<StructureBlockInfo> filterBlocks(BlockPos offset, StructurePlaceSettings settings, Block block) {
        List<StructureBlockInfo> found = new ArrayList<>();
        for (StructureBlockInfo info : blocks) {
            if (info.state().is(block)) found.add(new StructureBlockInfo(info.pos().offset(offset), info.state(), info.nbt()));
        }
        return found;
    }

    public void placeInWorld(ServerLevel level, BlockPos origin) {
        // Places block states only, without applying the stored nbt to block entities as the game
        // does.
        for (StructureBlockInfo info : blocks) level.setBlockAndUpdate(info.pos().offset(origin), info.state());
    }

    public record StructureBlockInfo(BlockPos pos, BlockState state, @Nullable CompoundTag nbt) {
    }
}
