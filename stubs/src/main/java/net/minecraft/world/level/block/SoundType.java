// Stand-in for Minecraft's net.minecraft.world.level.block.SoundType: plain, volume, pitch and five sounds; the presets the mod names.
package net.minecraft.world.level.block;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType EMPTY = new SoundType(1.0F, 1.0F, event("intentionally_empty"), event("intentionally_empty"), event("intentionally_empty"), event("intentionally_empty"), event("intentionally_empty"));
    public static final SoundType WOOD = block("wood", 1.0F, 1.0F);
    public static final SoundType GRAVEL = block("gravel", 1.0F, 1.0F);
    public static final SoundType GRASS = block("grass", 1.0F, 1.0F);
    public static final SoundType LILY_PAD = block("lily_pad", 1.0F, 1.0F);
    public static final SoundType STONE = block("stone", 1.0F, 1.0F);
    public static final SoundType METAL = block("metal", 1.0F, 1.0F);
    public static final SoundType GLASS = block("glass", 1.0F, 1.0F);
    public static final SoundType WOOL = block("wool", 1.0F, 1.0F);
    public static final SoundType SAND = block("sand", 1.0F, 1.0F);
    public static final SoundType SNOW = block("snow", 1.0F, 1.0F);
    public static final SoundType POWDER_SNOW = block("powder_snow", 1.0F, 1.0F);
    public static final SoundType LADDER = block("ladder", 1.0F, 1.0F);
    public static final SoundType ANVIL = block("anvil", 0.3F, 1.0F);
    public static final SoundType SLIME_BLOCK = block("slime_block", 1.0F, 1.0F);
    public static final SoundType HONEY_BLOCK = block("honey_block", 1.0F, 1.0F);
    public static final SoundType WET_GRASS = block("wet_grass", 1.0F, 1.0F);
    public static final SoundType CORAL_BLOCK = block("coral_block", 1.0F, 1.0F);
    public static final SoundType BAMBOO = block("bamboo", 1.0F, 1.0F);
    public static final SoundType BAMBOO_SAPLING = block("bamboo_sapling", 1.0F, 1.0F);
    public static final SoundType SCAFFOLDING = block("scaffolding", 1.0F, 1.0F);
    public static final SoundType SWEET_BERRY_BUSH = block("sweet_berry_bush", 1.0F, 1.0F);
    public static final SoundType CROP = block("crop", 1.0F, 1.0F);
    public static final SoundType HARD_CROP = block("hard_crop", 1.0F, 1.0F);
    public static final SoundType VINE = block("vine", 1.0F, 1.0F);
    public static final SoundType NETHER_WART = block("nether_wart", 1.0F, 1.0F);
    public static final SoundType LANTERN = block("lantern", 1.0F, 1.0F);
    public static final SoundType STEM = block("stem", 1.0F, 1.0F);
    public static final SoundType NYLIUM = block("nylium", 1.0F, 1.0F);
    public static final SoundType FUNGUS = block("fungus", 1.0F, 1.0F);
    public static final SoundType ROOTS = block("roots", 1.0F, 1.0F);
    public static final SoundType SHROOMLIGHT = block("shroomlight", 1.0F, 1.0F);
    public static final SoundType WEEPING_VINES = block("weeping_vines", 1.0F, 1.0F);
    public static final SoundType TWISTING_VINES = block("twisting_vines", 1.0F, 0.5F);
    public static final SoundType SOUL_SAND = block("soul_sand", 1.0F, 1.0F);
    public static final SoundType SOUL_SOIL = block("soul_soil", 1.0F, 1.0F);
    public static final SoundType BASALT = block("basalt", 1.0F, 1.0F);
    public static final SoundType WART_BLOCK = block("wart_block", 1.0F, 1.0F);
    public static final SoundType NETHERRACK = block("netherrack", 1.0F, 1.0F);
    public static final SoundType NETHER_BRICKS = block("nether_bricks", 1.0F, 1.0F);
    public static final SoundType NETHER_SPROUTS = block("nether_sprouts", 1.0F, 1.0F);
    public static final SoundType NETHER_ORE = block("nether_ore", 1.0F, 1.0F);
    public static final SoundType BONE_BLOCK = block("bone_block", 1.0F, 1.0F);
    public static final SoundType NETHERITE_BLOCK = block("netherite_block", 1.0F, 1.0F);
    public static final SoundType ANCIENT_DEBRIS = block("ancient_debris", 1.0F, 1.0F);
    public static final SoundType LODESTONE = block("lodestone", 1.0F, 1.0F);
    public static final SoundType CHAIN = block("chain", 1.0F, 1.0F);
    public static final SoundType NETHER_GOLD_ORE = block("nether_gold_ore", 1.0F, 1.0F);
    public static final SoundType GILDED_BLACKSTONE = block("gilded_blackstone", 1.0F, 1.0F);
    public static final SoundType CANDLE = block("candle", 1.0F, 1.0F);
    public static final SoundType AMETHYST = block("amethyst", 1.0F, 1.0F);
    public static final SoundType AMETHYST_CLUSTER = block("amethyst_cluster", 1.0F, 1.0F);
    public static final SoundType SMALL_AMETHYST_BUD = block("small_amethyst_bud", 1.0F, 1.0F);
    public static final SoundType MEDIUM_AMETHYST_BUD = block("medium_amethyst_bud", 1.0F, 1.0F);
    public static final SoundType LARGE_AMETHYST_BUD = block("large_amethyst_bud", 1.0F, 1.0F);
    public static final SoundType TUFF = block("tuff", 1.0F, 1.0F);
    public static final SoundType TUFF_BRICKS = block("tuff_bricks", 1.0F, 1.0F);
    public static final SoundType POLISHED_TUFF = block("polished_tuff", 1.0F, 1.0F);
    public static final SoundType CALCITE = block("calcite", 1.0F, 1.0F);
    public static final SoundType DRIPSTONE_BLOCK = block("dripstone_block", 1.0F, 1.0F);
    public static final SoundType POINTED_DRIPSTONE = block("pointed_dripstone", 1.0F, 1.0F);
    public static final SoundType COPPER = block("copper", 1.0F, 1.0F);
    public static final SoundType COPPER_BULB = block("copper_bulb", 1.0F, 1.0F);
    public static final SoundType COPPER_GRATE = block("copper_grate", 1.0F, 1.0F);
    public static final SoundType CAVE_VINES = block("cave_vines", 1.0F, 1.0F);
    public static final SoundType SPORE_BLOSSOM = block("spore_blossom", 1.0F, 1.0F);
    public static final SoundType CACTUS_FLOWER = block("cactus_flower", 1.0F, 1.0F);
    public static final SoundType AZALEA = block("azalea", 1.0F, 1.0F);
    public static final SoundType FLOWERING_AZALEA = block("flowering_azalea", 1.0F, 1.0F);
    public static final SoundType MOSS_CARPET = block("moss_carpet", 1.0F, 1.0F);
    public static final SoundType PINK_PETALS = block("pink_petals", 1.0F, 1.0F);
    public static final SoundType LEAF_LITTER = block("leaf_litter", 1.0F, 1.0F);
    public static final SoundType MOSS = block("moss", 1.0F, 1.0F);
    public static final SoundType BIG_DRIPLEAF = block("big_dripleaf", 1.0F, 1.0F);
    public static final SoundType SMALL_DRIPLEAF = block("small_dripleaf", 1.0F, 1.0F);
    public static final SoundType ROOTED_DIRT = block("rooted_dirt", 1.0F, 1.0F);
    public static final SoundType HANGING_ROOTS = block("hanging_roots", 1.0F, 1.0F);
    public static final SoundType AZALEA_LEAVES = block("azalea_leaves", 1.0F, 1.0F);
    public static final SoundType SCULK_SENSOR = block("sculk_sensor", 1.0F, 1.0F);
    public static final SoundType SCULK_CATALYST = block("sculk_catalyst", 1.0F, 1.0F);
    public static final SoundType SCULK = block("sculk", 1.0F, 1.0F);
    public static final SoundType SCULK_VEIN = block("sculk_vein", 1.0F, 1.0F);
    public static final SoundType SCULK_SHRIEKER = block("sculk_shrieker", 1.0F, 1.0F);
    public static final SoundType GLOW_LICHEN = block("glow_lichen", 1.0F, 1.0F);
    public static final SoundType DEEPSLATE = block("deepslate", 1.0F, 1.0F);
    public static final SoundType DEEPSLATE_BRICKS = block("deepslate_bricks", 1.0F, 1.0F);
    public static final SoundType DEEPSLATE_TILES = block("deepslate_tiles", 1.0F, 1.0F);
    public static final SoundType POLISHED_DEEPSLATE = block("polished_deepslate", 1.0F, 1.0F);
    public static final SoundType FROGLIGHT = block("froglight", 1.0F, 1.0F);
    public static final SoundType FROGSPAWN = block("frogspawn", 1.0F, 1.0F);
    public static final SoundType MANGROVE_ROOTS = block("mangrove_roots", 1.0F, 1.0F);
    public static final SoundType MUDDY_MANGROVE_ROOTS = block("muddy_mangrove_roots", 1.0F, 1.0F);
    public static final SoundType MUD = block("mud", 1.0F, 1.0F);
    public static final SoundType MUD_BRICKS = block("mud_bricks", 1.0F, 1.0F);
    public static final SoundType PACKED_MUD = block("packed_mud", 1.0F, 1.0F);
    public static final SoundType HANGING_SIGN = block("hanging_sign", 1.0F, 1.0F);
    public static final SoundType NETHER_WOOD_HANGING_SIGN = block("nether_wood_hanging_sign", 1.0F, 1.0F);
    public static final SoundType BAMBOO_WOOD_HANGING_SIGN = block("bamboo_wood_hanging_sign", 1.0F, 1.0F);
    public static final SoundType BAMBOO_WOOD = block("bamboo_wood", 1.0F, 1.0F);
    public static final SoundType NETHER_WOOD = block("nether_wood", 1.0F, 1.0F);
    public static final SoundType CHERRY_WOOD = block("cherry_wood", 1.0F, 1.0F);
    public static final SoundType CHERRY_SAPLING = block("cherry_sapling", 1.0F, 1.0F);
    public static final SoundType CHERRY_LEAVES = block("cherry_leaves", 1.0F, 1.0F);
    public static final SoundType CHERRY_WOOD_HANGING_SIGN = block("cherry_wood_hanging_sign", 1.0F, 1.0F);
    public static final SoundType CHISELED_BOOKSHELF = block("chiseled_bookshelf", 1.0F, 1.0F);
    public static final SoundType SUSPICIOUS_SAND = block("suspicious_sand", 1.0F, 1.0F);
    public static final SoundType SUSPICIOUS_GRAVEL = block("suspicious_gravel", 1.0F, 1.0F);
    public static final SoundType DECORATED_POT = block("decorated_pot", 1.0F, 1.0F);
    public static final SoundType DECORATED_POT_CRACKED = block("decorated_pot_cracked", 1.0F, 1.0F);
    public static final SoundType TRIAL_SPAWNER = block("trial_spawner", 1.0F, 1.0F);
    public static final SoundType SPONGE = block("sponge", 1.0F, 1.0F);
    public static final SoundType WET_SPONGE = block("wet_sponge", 1.0F, 1.0F);
    public static final SoundType VAULT = block("vault", 1.0F, 1.0F);
    public static final SoundType CREAKING_HEART = block("creaking_heart", 1.0F, 1.0F);
    public static final SoundType HEAVY_CORE = block("heavy_core", 1.0F, 1.0F);
    public static final SoundType COBWEB = block("cobweb", 1.0F, 1.0F);
    public static final SoundType SPAWNER = block("spawner", 1.0F, 1.0F);
    public static final SoundType RESIN = block("resin", 1.0F, 1.0F);
    public static final SoundType RESIN_BRICKS = block("resin_bricks", 1.0F, 1.0F);
    public static final SoundType IRON = block("iron", 1.0F, 1.0F);
    public static final SoundType DRIED_GHAST = block("dried_ghast", 1.0F, 1.0F);

    public final float volume;
    public final float pitch;
    private final SoundEvent breakSound;
    private final SoundEvent stepSound;
    private final SoundEvent placeSound;
    private final SoundEvent hitSound;
    private final SoundEvent fallSound;

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    /**
     * Builds every event id as block.<name>.<action>. The game's presets name each event one by
     * one, and some reuse another block's sounds. CROP, for example, takes its step, hit and fall
     * sounds from grass, so some ids built here differ from the game's.
     */
    private static SoundType block(String name, float volume, float pitch) {
        String prefix = "block." + name + ".";
        return new SoundType(volume, pitch, event(prefix + "break"), event(prefix + "step"), event(prefix + "place"), event(prefix + "hit"), event(prefix + "fall"));
    }

    /**
     * Creates a new SoundEvent on each call without registering it, while the game's SoundType
     * fields point at events registered in SoundEvents.
     */
    private static SoundEvent event(String path) {
        return SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("minecraft", path));
    }

    public float getVolume() {
        return this.volume;
    }

    public float getPitch() {
        return this.pitch;
    }

    public SoundEvent getBreakSound() {
        return this.breakSound;
    }

    public SoundEvent getStepSound() {
        return this.stepSound;
    }

    public SoundEvent getPlaceSound() {
        return this.placeSound;
    }

    public SoundEvent getHitSound() {
        return this.hitSound;
    }

    public SoundEvent getFallSound() {
        return this.fallSound;
    }
}
