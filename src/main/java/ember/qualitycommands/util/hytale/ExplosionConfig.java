/*
 * Carries explosion settings as public mutable fields: separate enable flags, radius, damage and
 * falloff for blocks and for entities, plus a block drop chance, all filled by the one
 * constructor.
 */
package ember.qualitycommands.util.hytale;

public class ExplosionConfig {
    public ExplosionConfig(
        boolean damageEntities,
        boolean damageBlocks,
        int blockDamageRadius,
        float blockDamage,
        float blockDamageFalloff,
        float entityDamageRadius,
        float entityDamage,
        float entityDamageFalloff,
        float blockDropChance
    ){
        this.damageBlocks = damageBlocks;
        this.blockDamageRadius = blockDamageRadius;
        this.blockDamageFalloff = blockDamageFalloff;
        this.blockDropChance = blockDropChance;
        this.blockDamage = blockDamage;
        this.entityDamage = entityDamage;
        this.entityDamageRadius = entityDamageRadius;
        this.entityDamageFalloff = entityDamageFalloff;
        this.damageEntities = damageEntities;
    }

    /**
     * These initializers run before the constructor body, which overwrites every field, so they
     * never survive construction.
     */
    public boolean damageEntities = false;
    public boolean damageBlocks;
    /**
     * Block radius is a whole number, unlike the float entity radius.
     */
    public int blockDamageRadius;
    public float blockDamageFalloff;
    public float entityDamageRadius = 0.0f;
    public float entityDamage = 0.0f;
    public float entityDamageFalloff = 0.0f;
    public float blockDropChance;
    public float blockDamage = 10.0f;
}
