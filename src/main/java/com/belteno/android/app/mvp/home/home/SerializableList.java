/*
 * An ArrayList that writes itself through Externalizable as a count followed by each element.
 * writeExternal and readExternal must keep the same layout: one int, then exactly that many
 * objects. The public no-argument constructor is what Externalizable uses to create the instance
 * before readExternal fills it.
 */
package com.belteno.android.app.mvp.home.home;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class SerializableList<E> extends ArrayList<E> implements Externalizable {
    public SerializableList() {
    }

    public SerializableList(Collection<? extends E> collection) {
        super(collection);
    }

    @Override
    public void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException {
        // The stored count gives the number of readObject calls. ensureCapacity stops repeated
        // growth while they run.
        int size = objectInput.readInt();
        ensureCapacity(size);
        for (int i = 0; i < size; i++) {
            // The cast is unchecked, so the element type only shows up as a problem when an
            // element is used later.
            this.add((E) objectInput.readObject());
        }
    }

    @Override
    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        // The full size is always written, including non-serializable slots. For example, a list
        // [a, b] where b is not Serializable writes 2, a, null, and reads back as [a, null].
        objectOutput.writeInt(this.size());
        for (int i = 0; i < this.size(); i++) {
            //不可序列化的元素写入 null
            if (this.get(i) instanceof Serializable) {
                objectOutput.writeObject(this.get(i));
            } else {
                // Writing null keeps the slot, so the count and positions survive the round trip
                // even though that element's value is lost.
                objectOutput.writeObject(null);
            }
        }
    }
}
