// Stand-in for Minecraft's MutableComponent: plain text, since the console shows no colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private final String text;

	MutableComponent(String text) {
		this.text = text;
	}

	public MutableComponent m_130940_(ChatFormatting format) {
		return this;
	}

	@Override
	public String getString() {
		return text;
	}
}
