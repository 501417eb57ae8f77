// Stands in for kotlinx.serialization's PluginGeneratedSerialDescriptor under the invented name
// app.enums.TableDescriptor (put = addElement): the real class (Kotlin-internal, hence Java here),
// readable as an app.tables.ParsedTable.
package app.enums;

import app.tables.ParsedTable;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public class TableDescriptor extends PluginGeneratedSerialDescriptor implements ParsedTable {
    public TableDescriptor(String serialName, int elementsCount) {
        super(serialName, null, elementsCount);
    }

    public final void put(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}
