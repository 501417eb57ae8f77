// Stands in for kotlinx.serialization's EnumDescriptor under the invented name
// app.enums.EnumTableDescriptor: a TableDescriptor of kind ENUM, one element per constant.
package app.enums;

import kotlinx.serialization.descriptors.SerialKind;

public final class EnumTableDescriptor extends TableDescriptor {
    public EnumTableDescriptor(String serialName, int elementsCount) {
        super(serialName, elementsCount);
    }

    @Override
    public SerialKind getKind() {
        return SerialKind.ENUM.INSTANCE;
    }
}
