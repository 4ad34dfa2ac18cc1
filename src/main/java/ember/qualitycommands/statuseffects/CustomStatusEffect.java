/*
 * A status effect whose behaviour comes from datapack functions. Each of four hooks (tick, start,
 * entity removal, entity hurt) looks up the function identifier stored for it and runs that
 * function on the server, with the affected entity as source, at its position and with output
 * suppressed. An identifier with an empty path switches its hook off, and a function that cannot
 * be found is only logged. While a function runs, the entity carries the tag effect_target so the
 * function can select it; the removal and hurt hooks add further tags or NBT describing the event.
 */
package ember.qualitycommands.statuseffects;

import ember.qualitycommands.QualityCommands;
import ember.qualitycommands.packets.CustomEntityNBTDataS2CPacketPayload;
import ember.qualitycommands.util.EntityAccessor;
import ember.qualitycommands.util.NbtComponentAccessor;

import java.util.List;
import java.util.Optional;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.functions.CommandFunction;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class CustomStatusEffect extends MobEffect {
    public Identifier id = Identifier.parse("");
    /**
     * Fallback number that RegistryMod.getRawId uses when the tweak registry has no id for this
     * effect.
     */
    public int rawid = 0;
    public Identifier tickCommand;
    public Identifier applyCommand;
    public Identifier damageEntityCommand;
    public Identifier removeEntityCommand;
    /**
     * overlays and shaders are stored here but not read by this class.
     */
    public List<Identifier> overlays;
    public List<Identifier> shaders;

    public CustomStatusEffect(MobEffectCategory category, int color, Identifier tickCommand, Identifier applyCommand, Identifier damageEntityCommand, Identifier removeEntityCommand, List<Identifier> overlays, List<Identifier> shaders) {
        super(category, color);
        this.tickCommand = tickCommand;
        this.applyCommand = applyCommand;
        this.damageEntityCommand = damageEntityCommand;
        this.removeEntityCommand = removeEntityCommand;
        this.overlays = overlays;
        this.shaders = shaders;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Ignores duration and amplifier, so whenever a tick function is set it runs on every
        // tick.
        return !tickCommand.getPath().isEmpty();
    }

    @Override
    public boolean applyEffectTick(ServerLevel world, LivingEntity entity, int amplifier) {
        Identifier command = tickCommand;

        if(command.getPath().length() == 0) {
            return true;
        }

        Optional<CommandFunction<CommandSourceStack>> funct = world.getServer().getFunctions().get(command);

        if (funct.isPresent()) {
            // The tag is added just before the execute call and removed right after it, so only
            // commands run within that call can select the entity by it.
            entity.addTag("effect_target");
            world.getServer().getFunctions().execute(funct.get(), world
                    .getServer()
                    .createCommandSourceStack()
                    .withLevel(world)
                    .withPosition(entity.position())
                    .withEntity(entity)
                    .withSuppressedOutput()
            );
            entity.removeTag("effect_target");
        }
        else{
            QualityCommands.LOGGER.info("Function " + command + " not present!");
        }
        // Returns true even when the function is missing, which keeps the effect active.
        return true;
    }

    @Override
    public void onEffectStarted(LivingEntity entity, int amplifier) {
        Identifier command = applyCommand;

        if(command.getPath().length() == 0) {
            return;
        }

        Optional<CommandFunction<CommandSourceStack>> funct = entity.level().getServer().getFunctions().get(command);

        if (funct.isPresent()) {
            entity.addTag("effect_target");
            entity.level().getServer().getFunctions().execute(funct.get(), entity.level()
                    .getServer()
                    .createCommandSourceStack()
                    .withLevel((ServerLevel)entity.level())
                    .withPosition(entity.position())
                    .withEntity(entity)
                    .withSuppressedOutput()
            );
            entity.removeTag("effect_target");
        }
        else{
            QualityCommands.LOGGER.info("Function " + command + " not present!");
        }

    }

    @Override
    public void onMobRemoved(ServerLevel world, LivingEntity entity, int amplifier, Entity.RemovalReason reason) {
        Identifier command = removeEntityCommand;

        if(command.getPath().length() == 0) {
            return;
        }

        Optional<CommandFunction<CommandSourceStack>> funct = world.getServer().getFunctions().get(command);

        if (funct.isPresent()) {
            String removalType = "";
            // Turns the removal reason into a tag suffix, e.g. KILLED gives the tag
            // removed_because_killed; a reason not listed leaves the suffix empty, giving
            // removed_because_.
            switch (reason){
                case KILLED:
                    removalType = "killed";
                    break;
                case DISCARDED:
                    removalType = "discarded";
                    break;
                case UNLOADED_TO_CHUNK:
                    removalType = "unloaded_chunk";
                    break;
                case UNLOADED_WITH_PLAYER:
                    removalType = "unloaded_player";
                    break;
                case CHANGED_DIMENSION:
                    removalType = "changed_dimension";
                    break;
            }
            entity.addTag("effect_target");
            entity.addTag("removed_because_" + removalType);
            world.getServer().getFunctions().execute(funct.get(), world
                    .getServer()
                    .createCommandSourceStack()
                    .withLevel(world)
                    .withPosition(entity.position())
                    .withEntity(entity)
                    .withSuppressedOutput()
            );
            entity.removeTag("effect_target");
            entity.removeTag("removed_because_" + removalType);
        }
        else{
            QualityCommands.LOGGER.info("Function " + command + " not present!");
        }
    }

    @Override
    public void onMobHurt(ServerLevel world, LivingEntity entity, int amplifier, DamageSource source, float amount) {
        Identifier command = damageEntityCommand;

        if(command.getPath().length() == 0) {
            return;
        }

        Optional<CommandFunction<CommandSourceStack>> funct = world.getServer().getFunctions().get(command);

        if (funct.isPresent()) {
            // The damage source's entity, if there is one, is tagged attacker for the duration of
            // the function so it can be selected beside effect_target.
            if(source.getEntity() != null) source.getEntity().addTag("attacker");
            entity.addTag("effect_target");
            ((NbtComponentAccessor)((EntityAccessor)entity).getCustomData()).getNbt().putString("last_damage_type", source.typeHolder().unwrapKey().get().identifier().toString());
            ((NbtComponentAccessor)((EntityAccessor)entity).getCustomData()).getNbt().putFloat("last_damage_amount", amount);
            world.getServer().getFunctions().execute(funct.get(), world
                    .getServer()
                    .createCommandSourceStack()
                    .withLevel(world)
                    .withPosition(entity.position())
                    .withEntity(entity)
                    .withSuppressedOutput()
            );
            // Sends the custom NBT after the function, so clients receive any values the function
            // changed as well as the new damage fields.
            CustomEntityNBTDataS2CPacketPayload.send(world, entity);
            entity.removeTag("effect_target");
            // The entity is looked up from the source again at this point, so whatever entity the
            // source returns now is the one that loses the attacker tag.
            if(source.getEntity() != null) source.getEntity().removeTag("attacker");
        }
        else{
            QualityCommands.LOGGER.info("Function " + command + " not present!");
        }
    }
}
