/* Stand-in for the Bukkit API: the players online are those that the stand-in server puts in ONLINE. */
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Player;

public final class Bukkit
{
	public static final List<Player> ONLINE = new ArrayList<>();

	public static Collection<? extends Player> getOnlinePlayers()
	{
		return ONLINE;
	}

	public static Player getPlayer(String name)
	{
		for (Player player : ONLINE)
		{
			// Only exact names match here, ignoring case; Bukkit also matches the start of a name.
			if (player.getName().equalsIgnoreCase(name))
			{
				return player;
			}
		}
		return null;
	}
}
