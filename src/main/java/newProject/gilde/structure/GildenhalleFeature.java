/*
 * Places a guild hall at a generation origin when the region is flat enough and the guild register
 * allows a site there. It gives the hall a unique name and builds it, then with 45% probability
 * adds a smithy 24 blocks east and 2 south. Finally it records the site in the register, so later
 * placements see it.
 */
package newProject.gilde.structure;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

import newProject.gilde.gilden.GildenRegister;
import newProject.gilde.gilden.GildenStandort;

public class GildenhalleFeature extends Feature<NoneFeatureConfiguration> {

	public GildenhalleFeature(Codec<NoneFeatureConfiguration> codec) {
		super(codec);
	}
	
	/**
	 * Samples a 5x5 grid of columns at offsets -6, -3, 0, 3 and 6 around the center (25 heightmap
	 * reads, ignoring leaves) and accepts the area only if the highest and lowest surfaces differ
	 * by at most 2; for example heights 64 to 66 pass, 64 to 67 fail.
	 */
	private boolean istFlaecheGeeignet(WorldGenLevel level, BlockPos mitte) {
		int niedrigsteHoehe = Integer.MAX_VALUE;
		int hoechsteHoehe = Integer.MIN_VALUE;
		
		for (int x = -6; x <= 6; x += 3) {
			for (int z = -6; z <= 6; z += 3) {
				int hoehe = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mitte.getX() + x, mitte.getZ() + z);
				niedrigsteHoehe = Math.min(niedrigsteHoehe, hoehe);
				hoechsteHoehe = Math.max(hoechsteHoehe, hoehe);
			}
		}
		
		return (hoechsteHoehe - niedrigsteHoehe) <= 2;
	}

	@Override
	public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		WorldGenLevel worldGenLevel = context.level();
		BlockPos startPos = context.origin();
		
		ServerLevel serverLevel;
		
		// The register needs a ServerLevel, so any other level type places nothing.
		if (worldGenLevel instanceof WorldGenRegion region) {
			serverLevel = region.getLevel();
		} else if (worldGenLevel instanceof ServerLevel level) {
			serverLevel = level;
		} else {
			return false;
		}
		
		GildenRegister register = GildenRegister.get(serverLevel);
		
		String dimension = serverLevel.dimension().location().toString();
		
		// The register's proximity check, given 1500, runs before the terrain sampling, so
		// candidates it rejects never trigger the 25 heightmap reads.
		if (register.istZuNah(dimension, startPos.getX(), startPos.getZ(), 1500)) {
			return false;
		}
		
		if (!istFlaecheGeeignet(worldGenLevel, startPos)) return false;
		
		// The name is drawn before any block is placed because the builder writes it into the hall
		// right after construction.
		String name = register.erzeugeEinzigartigenNamen(context.random());
		GildenhalleBuilder.baueGebäude(worldGenLevel, startPos);
		GildenhalleBuilder.setzeGildenName(worldGenLevel, startPos, name);
		GildenhalleBuilder.spawneNPCs(worldGenLevel, startPos);
		
//		Schmiede Bereich
		
	    float chance = context.random().nextFloat();
	    
	    // The smithy gets its own flatness test at its origin; if that fails, the hall stays
	    // without one and placement still counts as successful.
	    if (chance < 0.45f) {
	        BlockPos schmiedeOrigin = startPos.offset(24, 0, 2);

	        if (istFlaecheGeeignet(worldGenLevel, schmiedeOrigin)) {
	            SchmiedeBuilder.baue(worldGenLevel, schmiedeOrigin);
	            SchmiedeBuilder.setzeSchmied(worldGenLevel, schmiedeOrigin);
	        }
	    }
	    
	    GildenStandort standort = GildenRegister.erstelleStandort(
	    		name, 
	    		dimension, 
	    		startPos
	    );
	    
	    // Registration happens only after every build step, so a rejected origin leaves no entry,
	    // and each placed hall then blocks later halls through the proximity check.
	    register.hinzufuegen(standort);

		return true;
	}

}
