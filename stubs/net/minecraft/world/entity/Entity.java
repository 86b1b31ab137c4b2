// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Entity {
	private final EntityType<?> type;
	private final Level level;
	private final UUID uuid = UUID.randomUUID();
	private final Set<String> tags = new HashSet<>();
	private double x;
	private double y;
	private double z;
	private float yRot;
	private boolean removed;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public EntityType<?> getType() {
		return type;
	}

	public BlockPos m_20183_() {
		return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
	}

	public double m_20185_() {
		return x;
	}

	public double m_20189_() {
		return z;
	}

	public float m_146908_() {
		return yRot;
	}

	public boolean m_6084_() {
		return !removed;
	}

	/**
	 * Stores no xRot, which Minecraft's Entity keeps.
	 */
	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.yRot = yRot;
	}

	public UUID m_20148_() {
		return uuid;
	}

	public Set<String> m_19880_() {
		return tags;
	}

	public boolean m_20049_(String tag) {
		return tags.add(tag);
	}

	public Level m_9236_() {
		return level;
	}

	public void m_146870_() {
		removed = true;
		level.remove(this);
	}

	@Override
	public String toString() {
		// Prints only the type's registry key, or null if it is unregistered; Minecraft's Entity
		// prints its class, name, id, level and position.
		return String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(type));
	}
}
