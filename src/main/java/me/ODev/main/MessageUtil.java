/*
 * Sends chat text to one player or to all online players after turning &-codes into colours,
 * optionally adding the configured prefix.
 */
package me.ODev.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MessageUtil extends GLMListener  
{

	private String prefix;
	
	public MessageUtil(GloballyLocallyMade pl) 
	{
		super(pl);
		// The prefix is read once here and kept for this object's lifetime.
		prefix = plugin.getConfigManager().getConfig().getString("Prefix");
	}
	
	
	private void broadcastNoPrefix(String msg) 
	{
		for (Player player : Bukkit.getOnlinePlayers()) 
		{
			player.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', msg));
		}
	}
	
	public void broadcast(String msg, boolean withPrefix)
	{
		if (!withPrefix) 
		{
			for (Player player : Bukkit.getOnlinePlayers()) 
			{
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
			}
		} 
		else 
		{
			for (Player player : Bukkit.getOnlinePlayers()) 
			{
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',
						prefix + msg));
			}
		}
	}
	
	public void msg(Player p, String msg, boolean withPrefix) 
	{
		if (!withPrefix) 
		{
			// Delegates to the String overload, so the player gets exactly what that method
			// returns.
			p.sendMessage(msg(msg, false));
		} 
		else 
		{
			p.sendMessage(msg(msg, true));
		}
	}
	
	public String msg(String msg, boolean withPrefix) 
	{
		if (!withPrefix) 
		{
			return ChatColor.translateAlternateColorCodes('&', msg);
		} 
		else 
		{
			// The prefix is joined before translation, so its own &-codes are coloured too.
			return ChatColor.translateAlternateColorCodes('&', prefix+ msg);
		}
	}
	
}
