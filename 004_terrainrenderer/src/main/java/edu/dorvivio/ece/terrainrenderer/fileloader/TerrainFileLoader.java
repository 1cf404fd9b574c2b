/*
 * Contract for terrain loaders: turn a file path into a ModelData.
 */
package edu.dorvivio.ece.terrainrenderer.fileloader;

import edu.dorvivio.ece.terrainrenderer.ModelData;

public interface TerrainFileLoader {

	ModelData readFile(String file);
	
}
