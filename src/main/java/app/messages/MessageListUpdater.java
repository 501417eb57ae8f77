/*
 * Handles values for the new-message view model through g, with two behaviors chosen by variant;
 * the completion argument is not read. Variant 0 stores an incoming contact list in
 * viewModel.contacts. Any other variant takes a pair of search query and matching entries, sorts
 * and groups the entries into header sections, and swaps a new NewMessageUiState into
 * mutableUiState inside a compare-and-set retry loop.
 */
package app.messages;

import app.callbacks.MultiFunction;
import app.contacts.ContactListSection;
import app.contacts.ContactNumberCallback;
import app.contacts.model.ContactEntry;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MessageListUpdater implements C3.g_2 {
    public final int variant;
    public final NewMessageViewModel viewModel;

    public MessageListUpdater(NewMessageViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object g(Object value, f3.d_2 completion) {
        b3.D unit = b3.D.a;
        NewMessageViewModel viewModel = this.viewModel;
        switch (this.variant) {
            case 0:
                {
                    List contacts = (List) value;
                    viewModel.contacts.setValue(contacts);
                    return unit;
                }
            default:
                {
                    b3.j_2 pair = (b3.j_2) value;
                    String query = (String) pair.e;
                    List items = (List) pair.f;
                    kotlinx.coroutines.flow.MutableStateFlow uiState = viewModel.mutableUiState;
                    Object current;
                    NewMessageUiState currentState;
                    List contacts;
                    List sections;
                    // Each pass re-reads the state and contacts and rebuilds the sections. The
                    // copy is stored only if uiState still holds the value read at the top of the
                    // pass; if another writer changed it first, compareAndSet fails and the whole
                    // pass runs again.
                    do {
                        current = uiState.getValue();
                        currentState = (NewMessageUiState) current;
                        // Re-read on every pass, so the stored copy uses the latest list written
                        // by variant 0. Only query, contacts, items and sections change; the other
                        // fields come from the state read in the same pass.
                        contacts = (List) viewModel.contacts.getValue();
                        // An empty result uses the shared c3.w_2.e list as sections and skips
                        // sorting.
                        if (items.isEmpty()) {
                            sections = c3.w_2.e;
                        } else {
                            // Sorted by c3.n_2.j0, using an ordering that b4.c_2.f builds from a
                            // ContactNumberCallback with variant 8 and MultiFunction(26).
                            Iterable sorted = c3.n_2.j0(items, b4.c_2.f(new ContactNumberCallback(viewModel, 8), new MultiFunction(26)));
                            // Group the sorted entries by their header key, keeping insertion order
                            LinkedHashMap groups = new LinkedHashMap<>();
                            for (Object element : sorted) {
                                String key = viewModel.headerFor(((ContactEntry) element).name);
                                Object group = groups.get(key);
                                if (group == null) {
                                    group = new ArrayList<>();
                                    groups.put(key, group);
                                }
                                ((List) group).add(element);
                            }
                            // One ContactListSection per distinct header, in first-seen order. If
                            // headerFor returns A, A and B for three sorted entries, this gives
                            // two sections: A with two entries and B with one.
                            ArrayList list = new ArrayList<>(groups.size());
                            sections = list;
                            for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                                String key = (String) entry.getKey();
                                List groupContacts = (List) entry.getValue();
                                list.add(new ContactListSection(key, groupContacts));
                            }
                        }
                    } while (!uiState.compareAndSet(current, currentState.copy(query, contacts, items, sections, currentState.isSearching(), currentState.getErrorMessage(), currentState.getNewMessageContactName(), currentState.getSelectedContact())));
                    return unit;
                }
        }
    }
}
