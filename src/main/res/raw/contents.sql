CREATE TABLE category (id INTEGER PRIMARY KEY, title TEXT NOT NULL, kind INTEGER NOT NULL);
CREATE TABLE content (id INTEGER PRIMARY KEY, category_id INTEGER NOT NULL REFERENCES category (id), text TEXT NOT NULL);
CREATE TABLE favorite (content_id INTEGER PRIMARY KEY REFERENCES content (id));
INSERT INTO category (id, title, kind) VALUES
    (1, 'Courage', 0),
    (2, 'Work', 0),
    (3, 'Friendship', 0),
    (4, 'A Mountain Guide', 1),
    (5, 'An Old Teacher', 1);
INSERT INTO content (id, category_id, text) VALUES
    (1, 1, 'Fear may ride along, but it does not get to steer.'),
    (2, 1, 'Every brave walk starts with one small and shaky step.'),
    (3, 1, 'The door you are afraid to open is often the one that leads home.'),
    (4, 2, 'Do the dull part well and the bright part will follow.'),
    (5, 2, 'A plain thing finished beats a perfect plan on paper.'),
    (6, 3, 'A friend remembers the song when you forget the words.'),
    (7, 3, 'Good company makes a long road short.'),
    (8, 4, 'The summit is optional; coming back down is not.'),
    (9, 4, 'Walk slowly at the start and you will still be walking at the end.'),
    (10, 5, 'Ask the question twice: once to learn, once to be sure.'),
    (11, 5, 'Mistakes are the chalk marks of learning.');
