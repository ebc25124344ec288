// Bukkit API stand-in: no registry here serves it
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender
{
	private final String name;
	private final List<ItemStack> items = new ArrayList<>();
	private boolean op;

	public Player(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void sendMessage(String message)
	{
		System.out.println(name + ": " + message);
	}

	//only operators have permissions
	public boolean hasPermission(String name)
	{
		return op;
	}

	public void setOp(boolean op)
	{
		this.op = op;
	}

	//the player stands in for its own inventory
	public Player getInventory()
	{
		return this;
	}

	public void addItem(ItemStack... stacks)
	{
		items.addAll(Arrays.asList(stacks));
	}

	//the first item held, else air
	public ItemStack getItemInHand()
	{
		return items.isEmpty() ? new ItemStack(Material.AIR) : items.get(0);
	}
}
