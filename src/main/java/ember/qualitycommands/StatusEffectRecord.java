/*
 * Describes a data-driven status effect and converts it to and from a MobEffect through Mojang
 * codecs. CODEC reads these fields into a StatusEffectRecord: the category, the color, optional
 * attribute modifiers keyed by registered attribute, four command identifiers, and the overlay and
 * shader lists. StatusEffectCodec then builds a CustomStatusEffect from that record and attaches
 * each modifier. The nested category enum supplies the string names that the category field uses.
 */
package ember.qualitycommands;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import ember.qualitycommands.statuseffects.CustomStatusEffect;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public record StatusEffectRecord(MobEffectCategory category, int color, Map<Holder<Attribute>, EntityAttributeModifierRecord> attributeModifiers, Identifier tickCommand, Identifier applyCommand, Identifier damageEntityCommand, Identifier removeEntityCommand, List<Identifier> overlays, List<Identifier> shaders) 
{

	/**
	 * One attribute modifier entry as read from data: the modifier id, its value at amplifier zero
	 * and how the attribute applies it.
	 */
	public static record EntityAttributeModifierRecord(Identifier id, double baseValue, AttributeModifier.Operation operation)
	{
		public static Codec<EntityAttributeModifierRecord> CODEC = RecordCodecBuilder.create(inst -> inst.group(
			Identifier.CODEC.fieldOf("id").forGetter(EntityAttributeModifierRecord::id),
			Codec.DOUBLE.fieldOf("base_value").forGetter(EntityAttributeModifierRecord::baseValue),
			AttributeModifier.Operation.CODEC.fieldOf("operation").forGetter(EntityAttributeModifierRecord::operation)
		).apply(inst, EntityAttributeModifierRecord::new));

		/**
		 * Scales the base value linearly with the effect level, since amplifier 0 is level one: a
		 * base of 0.5 at amplifier 2 gives 0.5 * 3 = 1.5.
		 */
		public AttributeModifier createAttributeModifier(int amplifier)
		{
			return new AttributeModifier(this.id(), this.baseValue() * (amplifier+1), this.operation());
		}
	}

	public static enum StatusEffectCategoryEnum implements StringRepresentable
	{
		BENEFICIAL("beneficial", MobEffectCategory.BENEFICIAL),
		HARMFUL("harmful", MobEffectCategory.HARMFUL),
		NEUTRAL("neutral", MobEffectCategory.NEUTRAL);

		public static final Codec<StatusEffectCategoryEnum> TRUE_CODEC = StringRepresentable.fromEnum(StatusEffectCategoryEnum::values);
		/**
		 * Maps the serialized name to the game category and back; encoding a category outside the
		 * three listed constants logs a message and writes neutral rather than failing.
		 */
		public static final Codec<MobEffectCategory> CODEC = TRUE_CODEC.xmap(StatusEffectCategoryEnum::getCategory, category ->
		{
			switch (category)
			{
				case BENEFICIAL: return BENEFICIAL;
				case HARMFUL: return HARMFUL;
				case NEUTRAL: return NEUTRAL;
				default:
					QualityCommands.LOGGER.info("Error! Custom status effect category not supported!");
					return NEUTRAL;
			}
		});

		private final String name;
		private final MobEffectCategory category;

		private StatusEffectCategoryEnum(final String name, final MobEffectCategory category)
		{
			this.name = name;
			this.category = category;
		}

		public MobEffectCategory getCategory()
		{
			return this.category;
		}

		@Override public String getSerializedName()
		{
			return this.name;
		}
	}

	//Codecs
	public static Codec<SoundEvent> SoundEventCodec = Identifier.CODEC.xmap(id -> SoundEvent.createVariableRangeEvent(id), SoundEvent::location);

	public static Codec<StatusEffectRecord> CODEC = RecordCodecBuilder.create(inst -> inst.group(
		StatusEffectCategoryEnum.CODEC.fieldOf("category").forGetter(StatusEffectRecord::category),
		Codec.INT.fieldOf("color").forGetter(StatusEffectRecord::color),
		Codec.unboundedMap(
			Identifier.CODEC.xmap(attributeId ->
			{
				// Looks the identifier up in the attribute registry, and an unknown name becomes
				// an error result that carries the name. The following xmap turns that result into
				// an IllegalStateException thrown during decoding instead of an ordinary codec
				// error. Encoding reverses this by writing the holder's registry key identifier.
				if (BuiltInRegistries.ATTRIBUTE.containsKey(attributeId)) { return DataResult.success((Holder<Attribute>)BuiltInRegistries.ATTRIBUTE.get(attributeId).get()); }
				return DataResult.<Holder<Attribute>>error(() -> "Attribute \""+attributeId.toString()+"\" not a valid attribute type!");
			}, result -> result.getOrThrow(IllegalStateException::new).unwrapKey().get().identifier()).xmap(result -> result.getOrThrow(IllegalStateException::new), holder -> DataResult.success(holder)),
			EntityAttributeModifierRecord.CODEC
		).optionalFieldOf("attributeModifiers",Map.of()).forGetter(StatusEffectRecord::attributeModifiers),
		Identifier.CODEC.optionalFieldOf("tickCommand", Identifier.parse("")).forGetter(StatusEffectRecord::tickCommand),
		Identifier.CODEC.optionalFieldOf("applyCommand", Identifier.parse("")).forGetter(StatusEffectRecord::applyCommand),
		Identifier.CODEC.optionalFieldOf("damageEntityCommand", Identifier.parse("")).forGetter(StatusEffectRecord::damageEntityCommand),
		Identifier.CODEC.optionalFieldOf("removeEntityCommand", Identifier.parse("")).forGetter(StatusEffectRecord::removeEntityCommand),
		Identifier.CODEC.listOf().optionalFieldOf("overlays", List.of()).forGetter(StatusEffectRecord::overlays),
		Identifier.CODEC.listOf().optionalFieldOf("shaders", List.of()).forGetter(StatusEffectRecord::shaders)
	).apply(inst, StatusEffectRecord::new));
	/**
	 * Turns a decoded record into a live effect and logs each record on the way. Encoding recovers
	 * category and color from any MobEffect, but commands, overlays and shaders only from a
	 * CustomStatusEffect.
	 */
	public static Codec<MobEffect> StatusEffectCodec = CODEC.xmap(record -> 
	{
		QualityCommands.LOGGER.info("Making status effect: " + record.toString());
		MobEffect effect = new CustomStatusEffect(record.category(), record.color(), record.tickCommand(), record.applyCommand(), record.damageEntityCommand(), record.removeEntityCommand(), record.overlays(), record.shaders());
		for (var attribute : record.attributeModifiers().keySet())
		{
			// The returned effect is kept so that each map entry is added in turn to the same
			// chain.
			effect = effect.addAttributeModifier(attribute, record.attributeModifiers().get(attribute).id(), record.attributeModifiers().get(attribute).baseValue(), record.attributeModifiers().get(attribute).operation());
		}
		return effect;
	}, effect -> 
	{
		if (effect instanceof CustomStatusEffect cse)
		{
			// Attribute modifiers are written as an empty map, so encoding then decoding keeps
			// only category, color, commands and the two lists.
			return new StatusEffectRecord(effect.getCategory(), effect.getColor(), Map.of(), cse.tickCommand, cse.applyCommand, cse.damageEntityCommand, cse.removeEntityCommand, cse.overlays, cse.shaders);
		}
		return new StatusEffectRecord(effect.getCategory(), effect.getColor(), Map.of(), Identifier.parse(""), Identifier.parse(""), Identifier.parse(""), Identifier.parse(""), List.of(), List.of());
	});
}
