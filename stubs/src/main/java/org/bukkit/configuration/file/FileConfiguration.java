/* Stand-in for the Bukkit API: a YAML configuration, read and written by SnakeYAML. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private Map<String, Object> values = new LinkedHashMap<>();

	private final Map<String, Object> defaults = new LinkedHashMap<>();

	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public void addDefault(String path, Object value)
	{
		defaults.put(path, value);
	}

	public String getString(String path)
	{
		Object value = get(path);
		// Any value, even a section, becomes text here; Bukkit gives the default instead for a
		// section.
		return value == null ? null : value.toString();
	}

	public int getInt(String path)
	{
		Object value = get(path);
		// A non-numeric stored value gives 0 here; Bukkit falls back to the default.
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public FileConfigurationOptions options()
	{
		return options;
	}

	public void load(File file) throws IOException
	{
		try (Reader reader = new FileReader(file))
		{
			Map<String, Object> read = new Yaml().load(reader);
			values = read == null ? new LinkedHashMap<>() : read;
		}
	}

	@SuppressWarnings("unchecked")
	public void save(File file) throws IOException
	{
		if (options.copyDefaults)
		{
			for (Map.Entry<String, Object> entry : defaults.entrySet())
			{
				if (find(entry.getKey()) == null)
				{
					Map<String, Object> section = values;
					String[] keys = entry.getKey().split("\\.");
					for (int i = 0; i < keys.length - 1; i++)
					{
						section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
					}
					section.put(keys[keys.length - 1], entry.getValue());
				}
			}
		}
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file))
		{
			new Yaml(dumper).dump(values, writer);
		}
	}

	private Object get(String path)
	{
		Object value = find(path);
		return value != null ? value : defaults.get(path);
	}

	private Object find(String path)
	{
		Object value = values;
		for (String key : path.split("\\."))
		{
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}
}
